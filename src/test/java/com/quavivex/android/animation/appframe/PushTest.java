/*
 * Follows the push service through one application life. After the start, the app starts
 * MCCoreService, and a device token later appears on ExMainG. The test then makes the
 * ActivityManager shadow list that service as running and calls onExitSystem. After that the token
 * is cleared and a stop intent is sent.
 */
package com.quavivex.android.animation.appframe;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.utils.CommonUtil;
import com.welravia.android.mc.MCCoreService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** The push platform: started and registered after the login, its device token fetched 3 s later, dropped and stopped on exit. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@BeforeClass
	public static void up() {
		TestSupport.server();
	}

	@Test
	public void loginRegistersTheDeviceAndExitDeregistersAndStopsTheService() {
		ExMainG g = ExMainG.instance();
		Context app = RuntimeEnvironment.getApplication();
		await(() -> shadowOf((Application) app).peekNextStartedService() != null);
		assertEquals(MCCoreService.class.getName(), shadowOf((Application) app).getNextStartedService().getComponent().getClassName());
		// Moves looper time 3 s ahead so the delayed device-token fetch becomes due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		await(() -> g.mMcDeviceToken != null);
		assertEquals(32, g.mMcDeviceToken.length());

		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, MCCoreService.class);
		running.started = true;
		// Makes the ActivityManager shadow list MCCoreService as a started, running service when
		// the exit path queries it.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
		CommonUtil.onExitSystem(true);
		await(() -> g.mMcDeviceToken == null);
		Intent[] stop = new Intent[1];
		// A lambda cannot assign a local variable, so the stopped-service intent is captured in a
		// one-slot array.
		await(() -> (stop[0] = shadowOf((Application) app).getNextStoppedService()) != null);
		assertEquals("com.welravia.android.mc.service.stop", stop[0].getAction());
	}
}
