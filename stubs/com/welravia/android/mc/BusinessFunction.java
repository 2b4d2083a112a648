// Stand-in for the push and billing platform SDK (com.welravia.android.mc.BusinessFunction).
// Starting the core service registers the device: the answer is a device token derived from the
// device id and package name. No platform is contacted.
package com.welravia.android.mc;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class BusinessFunction {

	private static final String TAG = "MCBusinessFunction";

	private static BusinessFunction instance;

	private final Context context;

	private String deviceToken;

	private BusinessFunction(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized BusinessFunction getInstance(Context context) {
		if (instance == null) {
			instance = new BusinessFunction(context);
		}
		return instance;
	}

	/**
	 * Starts MCCoreService and registers this device; returns the device token.
	 */
	public synchronized String startCoreService() {
		context.startService(new Intent(context, MCCoreService.class));
		if (deviceToken == null) {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			String seed = context.getPackageName() + ":" + androidId;
			deviceToken = UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
		}
		Log.i(TAG, "registered device, token " + deviceToken);
		return deviceToken;
	}

	/**
	 * Removes the registration made under the given token; false when the token is not the
	 * registered one.
	 */
	public synchronized boolean deRegisterDevice(String token) {
		if (token == null || !token.equals(deviceToken)) {
			Log.i(TAG, "deRegisterDevice: unknown token " + token);
			return false;
		}
		deviceToken = null;
		Log.i(TAG, "deRegisterDevice " + token);
		return true;
	}
}
