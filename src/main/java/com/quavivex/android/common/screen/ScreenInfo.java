/*
 * Stores the display's width and height in pixels in static fields, which stay 0 until init is
 * called with a context.
 */
package com.quavivex.android.common.screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, set once by init().
 */
public final class ScreenInfo {
	public static int screenWidth;
	public static int screenHeight;

	private ScreenInfo() {
	}

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
