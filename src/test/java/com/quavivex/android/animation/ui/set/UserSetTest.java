/*
 * Tests of the settings screen: its rows start their screens, exit finishes the open activities,
 * and a newer server version leads to the upgrade dialog and an apk download. clicked() clicks a
 * view, runs the main looper and returns the class of the next Activity the application started.
 * The server is kept in a field so that one test can raise the current version, and down() sets it
 * back to 1 / "1.0" after the class.
 */
package com.quavivex.android.animation.ui.set;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.ui.customview.ExitDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.sysmsg.SysMsgActivity;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.animation.utils.CommonUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import server.StubServer;

/** Settings, its rows, the version upgrade and exit, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserSetTest {
	/**
	 * Kept so that the tests and down() can change the version the server reports.
	 */
	private static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	@AfterClass
	public static void down() {
		server.setCurrentVersion(1, "1.0");
	}

	/**
	 * Idles the main looper after the click so that starts posted from the handler run too; the
	 * started Intent is read from the application's shadow, and null is returned when nothing
	 * started or the Intent names no component.
	 */
	private static Class<?> clicked(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : next.getComponent() == null ? null : classOf(next);
	}

	/**
	 * A ClassNotFoundException becomes an AssertionError, so an unknown class name fails the test
	 * instead of forcing every test to declare the exception.
	 */
	private static Class<?> classOf(Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void rowsOpenTheirScreensAndExitClosesEverything() {
		UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
		assertEquals(UsetSetFeedBackActivity.class, clicked(set, R.id.ll_user_feed_back));
		assertEquals(SysMsgActivity.class, clicked(set, R.id.ll_user_message_center));
		assertEquals(AboutUsActivity.class, clicked(set, R.id.ll_user_about_us));
		// AboutUsActivity is built on its own because clicked() only returns the class that was
		// started.
		AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals(WebviewActivity.class, clicked(aboutUs, R.id.product_aidongman_iv));
		// nothing starts the agreement: its own intent shows the text
		UserServiceAgreementAcitivity agreement = Robolectric.buildActivity(UserServiceAgreementAcitivity.class).setup().get();
		assertEquals(agreement.getString(R.string.user_server_agreement_content),
				((TextView) agreement.findViewById(R.id.tv_user_service_agreement)).getText().toString());
		Robolectric.buildActivity(UsetSetFeedBackActivity.class).setup();

		// The exit dialog's OK must finish both settings and about-us, which were left open above,
		// so exit reaches activities other than the one clicked.
		set.findViewById(R.id.btn_exit).performClick();
		ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.exit_dialog_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(set.isFinishing());
		assertTrue(aboutUs.isFinishing());
	}

	@Test
	public void newerVersionShowsTheDialogAndAcceptingDownloadsTheApk() {
		// Version 2 is above what down() restores, so the check reports an upgrade.
		server.setCurrentVersion(2, "2.0");
		// Storage is set to mounted before the screen opens, since the accepted upgrade below
		// writes the apk under CommonUtil.getDownLoadFileDir().
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
		// the check two seconds after the start shows the dialog over the top screen
		ExMainG.instance().login();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
		ShadowDialog.getLatestDialog().dismiss();
		// the check settings made on opening, then its row
		await(() -> set.findViewById(R.id.tv_user_check_update).getVisibility() == View.VISIBLE);
		set.findViewById(R.id.ll_user_check_update).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DownloadDialog && dialog.isShowing());
		// Confirming starts the download; the apk's path is keyed by the version name "2", and the
		// wait ends once the file has data.
		dialog.findViewById(R.id.half_text_confirm_btn).performClick();
		File apk = new File(CommonUtil.getApkPath("2"));
		await(() -> apk.length() > 0);
		assertEquals(new File(CommonUtil.getDownLoadFileDir()), apk.getParentFile());
	}
}
