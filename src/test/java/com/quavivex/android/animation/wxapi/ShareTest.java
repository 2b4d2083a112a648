/*
 * Drives a share link on a remote page through WeChat sharing and checks the share score reports
 * sent to the stub server. It counts the server's requests to /activity/score. A share tap must
 * show the popup, then close it with the no-WeChat toast. An ERR_OK answer handed to
 * WXEntryActivity must finish that screen and add exactly one score report.
 */
package com.quavivex.android.animation.wxapi;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.IntSupplier;

import server.StubServer;

/** Sharing to WeChat from a web page's share link, and WeChat's answer crediting the share score. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	@Test
	public void shareLinkBuildsTheShareWhichFindsNoWeChatAndAnOkAnswerReportsTheScore() {
		// The count is taken again on each call over all requests the server has logged, so it can
		// be compared before and after each step.
		IntSupplier scores = () -> (int) server.requests().stream().filter(r -> r.contains("/activity/score")).count();
		int atStart = scores.getAsInt();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
				.putExtra(WebviewActivity.NET_HTML_AD, "http://203.0.113.10:8082/portal/activity.html");
		WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		WebView view = (WebView) page.findViewById(R.id.bs_webview);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
				"android://share.do?memo=Hi&imgurl=&linkurl=http://portal.example/a.html");
		// Idling runs the posted work that shows the share popup before the popup is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share.isShowing());
		share.getContentView().findViewById(R.id.tv_weixin_friend).performClick();
		// Robolectric has no WeChat app installed, so choosing a WeChat friend must end in this
		// toast and close the popup.
		assertEquals("你还没有安装微信！", ShadowToast.getTextOfLatestToast());
		assertTrue(!share.isShowing());

		// this start's login reports its own score first
		await(() -> scores.getAsInt() > atStart);
		// The baseline is taken only after the earlier score report, so the final check counts the
		// one from onResp alone.
		int before = scores.getAsInt();
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
		ok.errCode = BaseResp.ErrCode.ERR_OK;
		entry.onResp(ok);
		assertTrue(entry.isFinishing());
		// Exactly one more report: a second one from the same answer would fail this check.
		await(() -> scores.getAsInt() == before + 1);
	}
}
