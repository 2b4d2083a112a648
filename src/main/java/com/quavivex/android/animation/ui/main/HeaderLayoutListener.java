package com.quavivex.android.animation.ui.main;

import android.view.ViewTreeObserver;

/** After each layout of the ranking grid, gives its adapter the current column width. */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PaiHangActivity activity;

	HeaderLayoutListener(PaiHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		activity.itemWidth = activity.paihangLV.getColumnWidth();
		activity.adapter.setItemWidth(activity.itemWidth);
	}
}
