/*
 * Tests of the shake promotion. The first test waits for the activity list request and checks the
 * score POST made after login. It then opens a web page, has it report that it is ready for
 * shakes, and checks that an accelerometer listener is registered, that a strong event vibrates,
 * and that pausing removes the listener. The second test adds an activity on the server and
 * expects the launcher to pop its dialog, whose button opens the activity's page with a signature
 * appended.
 */
package com.quavivex.android.animation.ui.webview;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExActivityDialog;
import com.quavivex.android.animation.ui.main.MainNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

import server.StubServer;

/** The shake promotion: the activity report and list after login, and a page's shake turning the accelerometer on. */
@RunWith(RobolectricTestRunner.class)
public class ShakePromotionTest {
	/**
	 * Kept to read the logged requests and to add and remove an activity.
	 */
	private static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	@Test
	public void loginReportsAndAsksForActivitiesAndAShakePageListensToShakes() {
		// The activity list request is awaited first; the POST to the score path is then expected
		// to be in the log already.
		await(() -> server.requests().stream().anyMatch(r -> r.contains("/lereader/activity/list?sourceType=4")));
		assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("/lereader/activity/score")));

		Context app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is added so that getDefaultSensor has one to return to both the page
		// and the test.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Intent intent = new Intent(app, WebviewActivity.class).putExtra(WebviewActivity.NET_HTML_AD, "http://203.0.113.10:8082/portal/shake.html");
		ActivityController<WebviewActivity> controller = Robolectric.buildActivity(WebviewActivity.class, intent).setup();
		BaseWebView page = controller.get().mWebview;
		// Calls shakeReady(true) on mResultFromJs directly; idle runs what that call posts, after
		// which the page's listener is registered.
		page.mResultFromJs.shakeReady(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(sensors).hasListener(page.mShakeSenserLisener));

		// The clock is moved one second on before the shake is sent, and the vibration check below
		// depends on that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Values (20, 20, 0) give a magnitude of about 28.3, near three times gravity's 9.8.
		SensorEvent shake = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 20, 20, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(shake);
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		// Pausing the screen must unregister the listener.
		controller.pause();
		assertFalse(shadowOf(sensors).hasListener(page.mShakeSenserLisener));
	}

	@Test
	public void aListedActivityPopsItsDialogOnTheLauncherAndItsButtonOpensThePage() {
		// Type "4" matches the sourceType=4 list request; the finally block removes the activity
		// so other tests do not see its dialog.
		server.addActivity("77", "4", "Shake and win", "http://203.0.113.10:8082/portal/activity.html");
		try {
			MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
			await(() -> ShadowDialog.getLatestDialog() instanceof ExActivityDialog);
			ShadowDialog.getLatestDialog().findViewById(R.id.activity_dialog_confirm).performClick();
			Intent page = shadowOf(main).getNextStartedActivity();
			assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
			// The page url gets "?sig=" and a signature appended to the activity url the server
			// listed.
			assertTrue(page.getStringExtra(WebviewActivity.NET_HTML_AD).startsWith("http://203.0.113.10:8082/portal/activity.html?sig="));
		} finally {
			server.removeActivity("77");
		}
	}
}
