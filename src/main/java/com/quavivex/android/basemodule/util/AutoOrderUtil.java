package com.quavivex.android.basemodule.util;

import android.content.Context;
import android.preference.PreferenceManager;

/** The user's auto-order choice (renew bought chapters without asking); off unless stored on. */
public final class AutoOrderUtil {
	private static final String KEY_AUTO_ORDER = "auto_order";

	private AutoOrderUtil() {
	}

	public static boolean isAutoOrderEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_AUTO_ORDER, false);
	}
}
