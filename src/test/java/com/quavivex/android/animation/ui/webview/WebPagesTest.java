package com.quavivex.android.animation.ui.webview;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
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
		TestSupport.server();
	}

	private static BaseWebView page(String extra, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra(extra, value);
		WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return screen.mWebview;
	}

	private static WebView open(String extra, String value) {
		return page(extra, value).getWebview();
	}

	/** A tap on a link, as the page's WebView hands it to its client. */
	private static Intent tap(WebView view, String url) {
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void localPagesLoadFromTheAssetsAndTheirLinksOpenDetailAndLists() throws Exception {
		String[][] pages = { { WebviewActivity.LOCAL_HTML_INDEX, "IndexWebview" }, { WebviewActivity.LOCAL_HTML_RANK, "RankWebview" },
				{ WebviewActivity.LOCAL_HTML_TYPE, "TypeWebview" }, { WebviewActivity.LOCAL_HTML_UPDATE, "UpdateWebview" },
				{ WebviewActivity.LOCAL_HTML_BOOKLIST + "?url=dmBookList/getRankBookList", "BooklistWebview" } };
		for (String[] page : pages) {
			BaseWebView web = page(WebviewActivity.LOCAL_HTML_TAG, page[0]);
			WebView view = web.getWebview();
			assertEquals("file:///android_asset/" + page[0], shadowOf(view).getLastLoadedUrl());
			try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(page[0].split("\\?")[0])) {
				assertTrue(in.read() > 0);
			}
			assertEquals(page[1], web.getEventTag());
		}
		WebView index = open(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_INDEX);
		assertEquals(BookInfoCartoonActivity.class.getName(),
				tap(index, "android://bookdetail?bookId=1001&outBookId=1L1001").getComponent().getClassName());
		Intent list = tap(index, "android://index?type=2&subjectId=12&subjectName=Hot");
		assertEquals(WebviewActivity.LOCAL_HTML_BOOKLIST + "?url=bookSubject/12/bookList", list.getStringExtra(WebviewActivity.LOCAL_HTML_TAG));
		// with the server down, a book subject's link tells so from the pool
		TestSupport.serverDown();
		assertTrue(shadowOf(index).getWebViewClient().shouldOverrideUrlLoading(index, "android://index?type=1&subjectId=12"));
		String error = RuntimeEnvironment.getApplication().getString(R.string.quavivex_login_error);
		await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
		TestSupport.server();
		WebView type = open(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_TYPE);
		Intent typeList = tap(type, "android://booktype?url=dmBookList/animationBookList&title=Action");
		assertEquals("Action", typeList.getStringExtra(WebviewActivity.TAG_TITLE));
		WebView rank = open(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_RANK);
		assertEquals(BookInfoAnimationActivity.class.getName(),
				tap(rank, "android://bookdetail?bookId=2001&outBookId=2L2001").getComponent().getClassName());
	}

	@Test
	public void remotePagesLoadTheirAddress() {
		String ad = "http://203.0.113.10:8082/portal/activity.html";
		assertEquals(ad, shadowOf(open(WebviewActivity.NET_HTML_AD, ad)).getLastLoadedUrl());
		assertEquals(ad, shadowOf(open(WebviewActivity.NET_HTML_ALIPAY, ad)).getLastLoadedUrl());
	}
}
