/*
 * Gives the screen width from the application context and converts dip to pixels, rounding to the
 * nearest pixel.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;

/** Screen measures for layouts that size their items in code. */
public class DhzUtil {
	private static DhzUtil sInstance;
	private final Context mContext;

	private DhzUtil(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized DhzUtil getInstance(Context context) {
		// A different application context replaces the cached instance.
		if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
			sInstance = new DhzUtil(context);
		}
		return sInstance;
	}

	public int getScreenWidth() {
		return mContext.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 before the cast rounds: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
