package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

/** The launcher's stored flags. */
public class MainSharedPreferences extends ExSharedPreferences {
	private static final String TIP_SHOW = "main_tip_show";

	/** True until the first-run tip has been shown. */
	public boolean getTipShow() {
		return getSharePreference().getBoolean(TIP_SHOW, true);
	}

	public void setTipShow(boolean show) {
		getEditor().putBoolean(TIP_SHOW, show).commit();
	}
}
