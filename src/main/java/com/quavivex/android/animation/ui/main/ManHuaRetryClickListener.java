/*
 * Retry click handler. It hides the retry bar, shows the centre progress indicator and requests
 * data again from the activity's current start value.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

/**
 * 重新提交数据请求的按钮点击监听
 * */
final class ManHuaRetryClickListener implements View.OnClickListener {
	ManHuaRetryClickListener(DongHuaActivity paramManHuaActivity) {
		this.activity = paramManHuaActivity;
	}

	final DongHuaActivity activity;

	public final void onClick(View paramView) {
		this.activity.ll_retry.setVisibility(View.GONE);
		this.activity.showCenterProgress(true);
		this.activity.request(this.activity.start);
	}
}
