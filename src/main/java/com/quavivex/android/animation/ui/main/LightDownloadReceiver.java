package com.quavivex.android.animation.ui.main;

import android.content.Context;

/**
 * Asked by WodeActivity before its tabs change. No screen of the tree records a state that could
 * forbid the change, so every change is allowed.
 */
final class LightDownloadReceiver {
	private LightDownloadReceiver() {
	}

	static boolean isAllExit(Context context, boolean showTip) {
		return true;
	}
}
