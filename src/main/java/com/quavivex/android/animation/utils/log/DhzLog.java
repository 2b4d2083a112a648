/*
 * Static logging helpers fixed to the tag dev1. String messages go to BaseLog's tagged d, e and
 * obvious. e(Exception) and s log only while DEBUG is set, e(Exception) to android Log and to
 * LogWriter when an instance exists.
 */
package com.quavivex.android.animation.utils.log;

import android.util.Log;

import com.quavivex.android.common.log.BaseLog;
import com.quavivex.android.common.log.LogWriter;

/**
 * 查看Log接口
 */
public class DhzLog extends BaseLog {
	public static void e(Exception e) {
		if (DEBUG) {
			Log.e("dev1", "", e);
			if (LogWriter.getInstance() != null) {
				LogWriter.getInstance().write("dev1", "", e);
			}
		}
	}

	public static void s(String msg) {
		if (DEBUG) {
			// Wraps the message in plus-sign fences so it stands out among other dev1 lines.
			d("++++++" + msg + "++++++");
		}
	}

	public static void d(String msg) {
		d("dev1", msg);
	}

	public static void e(String msg) {
		e("dev1", msg);
	}

	public static void v(String msg) {
		obvious("dev1", msg);
	}
}
