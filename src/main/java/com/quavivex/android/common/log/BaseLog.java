package com.quavivex.android.common.log;

import android.util.Log;

/**
 * Base of the tagged loggers: logs to logcat while DEBUG is on and copies errors to the
 * LogWriter when one is active.
 */
public class BaseLog {
	public static final boolean DEBUG = true;

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, String.valueOf(msg));
			if (LogWriter.getInstance() != null) {
				LogWriter.getInstance().write(tag, msg, null);
			}
		}
	}

	/** A message framed so it stands out in the log. */
	public static void obvious(String tag, String msg) {
		if (DEBUG) {
			Log.w(tag, "**************** " + msg + " ****************");
		}
	}
}
