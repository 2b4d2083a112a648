package com.quavivex.android.animation.ui.webview;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;

/** The web screen: each page kind loads its page, and the pages' android:// links open what the code says. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	@BeforeClass
	public static void up() {
		// One stub server is started for the whole class. The first test stops it and starts it
		// again, so every later step runs with it up.
		TestSupport.server();
	}

	private static BaseWebView page(String extra, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra(extra, value);
		// setup() takes the activity through its normal start-up calls. The 300 ms idle on the
		// main looper then runs work that start-up posted, so the page has been asked to load
		// before its web view is read.
		WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return screen.mWebview;
	}

	private static WebView open(String extra, String value) {
		return page(extra, value).getWebview();
	}

	/** A tap on a link, as the page's WebView hands it to its client. */
	private static Intent tap(WebView view, String url) {
		// The client must report that it handled the link, and not leave it to the WebView. The
		// wait covers a start that is posted rather than made at once. getNextStartedActivity
		// removes the intent it returns, so each tap reads only its own start.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	private static String asset(String path) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** What a local page lists once its script ran, as a WebView runs it: the page's query, its objCT bridge, XMLHttpRequest. */
	private static String listed(WebView view) throws Exception {
		String url = shadowOf(view).getLastLoadedUrl();
		String html = asset(url.substring("file:///android_asset/".length(), url.indexOf('?')));
		Context js = Context.enter();
		try {
			// Level -1 makes Rhino interpret the scripts instead of compiling them to Java
			// classes.
			js.setOptimizationLevel(-1);
			Scriptable page = js.initStandardObjects();
			ScriptableObject.putProperty(page, "objCT", Context.javaToJS(shadowOf(view).getJavascriptInterface("objCT"), page));
			// This prelude is the browser the page script sees. location.search holds the query,
			// '?' included. getElementById hands back the same list object for any id.
			// XMLHttpRequest fetches the URL with java.net.URL inside send(), then calls onload at
			// once, so the result is ready when evaluation returns.
			js.evaluateString(page, "var window = this, location = { search: '" + url.substring(url.indexOf('?')) + "' }, list = {};"
					+ "var document = { getElementById: function () { return list; } };"
					+ "function XMLHttpRequest() {}"
					+ "XMLHttpRequest.prototype.open = function (method, url) { this.url = url; };"
					+ "XMLHttpRequest.prototype.send = function () { var c = new java.net.URL(this.url).openConnection();"
					+ " this.status = c.getResponseCode(); this.responseText = String(new java.lang.String(c.getInputStream().readAllBytes(), 'UTF-8'));"
					+ " this.onload(); };", "webview", 1, null);
			js.evaluateString(page, asset("animation/dmfx/dmfx.js"), "dmfx.js", 1, null);
			// The page's inline script is the text between the first <script> and the last
			// </script>; 8 is the length of "<script>". It runs after dmfx.js, so it can use what
			// that file defines.
			js.evaluateString(page, html.substring(html.indexOf("<script>") + 8, html.lastIndexOf("</script>")), url, 1, null);
			// The result is whatever the script assigned to innerHTML on the shared list object.
			return Context.toString(ScriptableObject.getProperty((Scriptable) page.get("list", page), "innerHTML"));
		} finally {
			Context.exit();
		}
	}

	@Test
	public void localPagesLoadFromTheAssetsAndTheirLinksOpenDetailAndLists() throws Exception {
		// Each row pairs the LOCAL_HTML_TAG value with the event tag that the web view must
		// report. The book-list row carries a query, which must reach the loaded URL unchanged.
		String[][] pages = { { WebviewActivity.LOCAL_HTML_INDEX, "IndexWebview" }, { WebviewActivity.LOCAL_HTML_RANK, "RankWebview" },
				{ WebviewActivity.LOCAL_HTML_TYPE, "TypeWebview" }, { WebviewActivity.LOCAL_HTML_UPDATE, "UpdateWebview" },
				{ WebviewActivity.LOCAL_HTML_BOOKLIST + "?url=dmBookList/getRankBookList", "BooklistWebview" } };
		for (String[] page : pages) {
			BaseWebView web = page(WebviewActivity.LOCAL_HTML_TAG, page[0]);
			WebView view = web.getWebview();
			assertEquals("file:///android_asset/" + page[0], shadowOf(view).getLastLoadedUrl());
			// The query is split off before the asset is opened. read() > 0 holds only when the
			// asset has a first byte and it is not zero.
			try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(page[0].split("\\?")[0])) {
				assertTrue(in.read() > 0);
			}
			assertEquals(page[1], web.getEventTag());
		}
		WebView index = open(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_INDEX);
		assertEquals(BookInfoCartoonActivity.class.getName(),
				tap(index, "android://bookdetail?bookId=1001&outBookId=1L1001").getComponent().getClassName());
		Intent list = tap(index, "android://index?type=2&subjectId=12&subjectName=Hot");
		// A subject link with type=2 is turned into a book-list page. The subjectId goes into the
		// path, so subjectId=12 gives bookSubject/12/bookList.
		assertEquals(WebviewActivity.LOCAL_HTML_BOOKLIST + "?url=bookSubject/12/bookList", list.getStringExtra(WebviewActivity.LOCAL_HTML_TAG));
		// with the server down, a book subject's link tells so from the pool
		TestSupport.serverDown();
		// This type=1 link is still consumed by the client. No activity is checked here, only the
		// toast.
		assertTrue(shadowOf(index).getWebViewClient().shouldOverrideUrlLoading(index, "android://index?type=1&subjectId=12"));
		String error = RuntimeEnvironment.getApplication().getString(R.string.quavivex_login_error);
		await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
		// The server is started again before the remaining links, which depend on it.
		TestSupport.server();
		WebView type = open(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_TYPE);
		Intent typeList = tap(type, "android://booktype?url=dmBookList/animationBookList&typeId=2&title=Comedy");
		assertEquals("Comedy", typeList.getStringExtra(WebviewActivity.TAG_TITLE));
		// the type's list holds that type's animations alone
		String comedy = listed(open(WebviewActivity.LOCAL_HTML_TAG, typeList.getStringExtra(WebviewActivity.LOCAL_HTML_TAG)));
		assertTrue(comedy.contains("Robot Gardener") && comedy.contains("Moss and Pebble"));
		// Splitting on "<li>" gives one more piece than there are items, so two items give three
		// pieces.
		assertEquals(2, comedy.split("<li>").length - 1);
		WebView rank = open(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_RANK);
		// The same bookdetail link opens BookInfoAnimationActivity from the rank page, not the
		// cartoon screen that the index page opens.
		assertEquals(BookInfoAnimationActivity.class.getName(),
				tap(rank, "android://bookdetail?bookId=2001&outBookId=2L2001").getComponent().getClassName());
	}

	@Test
	public void remotePagesLoadTheirAddress() {
		String ad = "http://203.0.113.10:8082/portal/activity.html";
		// The AD and ALIPAY extras both load the given address as it stands.
		assertEquals(ad, shadowOf(open(WebviewActivity.NET_HTML_AD, ad)).getLastLoadedUrl());
		assertEquals(ad, shadowOf(open(WebviewActivity.NET_HTML_ALIPAY, ad)).getLastLoadedUrl());
		// a link to another site opens in the browser, away from the page's JS bridge; one on the page's own site stays
		WebView page = open(WebviewActivity.NET_HTML_AD, ad);
		Intent browser = tap(page, "http://outside.example/news.html");
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://outside.example/news.html", browser.getDataString());
		// false leaves the load to the WebView itself, so a link on the page's own host and port
		// stays in the page.
		assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://203.0.113.10:8082/portal/rules.html"));
	}
}
