package com.quavivex.android.animation.ui.splash;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

/** Whether the guide pages were already gone through (no guide screen here: stays false). */
public class GuidePageSharedPreferences extends ExSharedPreferences {
	private static final String GUIDE_PAGE_ENTERED = "guide_page_already_enter";

	public boolean getGuidPageAlreadEnter() {
		return getSharePreference().getBoolean(GUIDE_PAGE_ENTERED, false);
	}
}
