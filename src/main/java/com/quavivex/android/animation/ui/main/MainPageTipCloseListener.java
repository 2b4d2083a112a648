/*
 * Click handler that hides MainNewActivity's page tip with GONE, so it no longer takes layout
 * space.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

final class MainPageTipCloseListener implements View.OnClickListener {
	final MainNewActivity activity;

	MainPageTipCloseListener(MainNewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.mPageTip.setVisibility(View.GONE);
	}
}
