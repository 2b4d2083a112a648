/*
 * Callback from ExMainG when a shake activity popup is due. It ignores the ActivityBean it is
 * passed and asks MainNewActivity to show its activity dialog.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.bean.ActivityBean;

/**
 * 摇一摇回调
 * */
final class MainShakeWindowListener implements ExMainG.IPopupWindowAction {

	final MainNewActivity activity;

	MainShakeWindowListener(MainNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void showShakeActivityWindow(ActivityBean bean) {
		activity.showActivityDialog();
	}
}
