package com.quavivex.android.common.log;

import android.util.Log;

/**
 * The app's untagged log helper (tag "quavivex").
 */
public class LogUtil extends BaseLog {
	private static final String TAG = "quavivex";

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void i(String msg) {
		if (DEBUG) {
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(Throwable t) {
		if (DEBUG) {
			Log.e(TAG, "", t);
			if (LogWriter.getInstance() != null) {
				LogWriter.getInstance().write(TAG, String.valueOf(t),
						t instanceof Exception ? (Exception) t : new Exception(t));
			}
		}
	}
}
