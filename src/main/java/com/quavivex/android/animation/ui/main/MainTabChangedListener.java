/*
 * Records the selected tab in MainNewActivity.mCurrentTabID by parsing the tab id as an integer. A
 * non-numeric tab id throws NumberFormatException.
 */
package com.quavivex.android.animation.ui.main;

import android.widget.TabHost;

/**Tab切换监听*/
final class MainTabChangedListener implements TabHost.OnTabChangeListener {
	final MainNewActivity activity;

	MainTabChangedListener(MainNewActivity activity) {
		this.activity = activity;
	}

	public final void onTabChanged(String tabId) {
		activity.mCurrentTabID = Integer
				.parseInt(tabId);
	}
}
