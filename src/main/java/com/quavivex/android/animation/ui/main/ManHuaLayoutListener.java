/*
 * On every global layout pass, copies the staggered view's current column width into the adapter's
 * item width, so items follow column changes.
 */
package com.quavivex.android.animation.ui.main;

import android.view.ViewTreeObserver;

/**
 * 全局绘制的监听回调，主要是为了调整瀑布流漫画的适配器宽度
 * */
final class ManHuaLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	ManHuaLayoutListener(DongHuaActivity paramManHuaActivity) {
		this.activity = paramManHuaActivity;
	}

	final DongHuaActivity activity;

	public final void onGlobalLayout() {
		this.activity.adapter
				.setItemWidth(this.activity.staggeredView
						.getColumnWidth());
	}
}
