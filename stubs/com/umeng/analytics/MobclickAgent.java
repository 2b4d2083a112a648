// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent).
// Nothing is collected or sent: each call writes one log line and returns.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private MobclickAgent() {
	}

	/**
	 * This stub only logs the flag. In the Umeng SDK the flag turns automatic activity page
	 * tracking on or off, so calling it here does nothing to later page or resume calls.
	 */
	public static void openActivityDurationTrack(boolean track) {
		Log.d(TAG, "openActivityDurationTrack " + track);
	}

	public static void onPageStart(String page) {
		Log.d(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.d(TAG, "onPageEnd " + page);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + name(context));
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + name(context));
	}

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		Log.d(TAG, "onEvent " + eventId + " " + attributes);
	}

	public static void onKVEventBegin(Context context, String eventId, Map<String, String> attributes, String key) {
		Log.d(TAG, "onKVEventBegin " + eventId + " " + key + " " + attributes);
	}

	public static void onKVEventEnd(Context context, String eventId, String key) {
		Log.d(TAG, "onKVEventEnd " + eventId + " " + key);
	}

	private static String name(Context context) {
		return context == null ? "null" : context.getClass().getSimpleName();
	}
}
