package com.quavivex.android.animation.ui.main;

import android.content.Intent;

import com.quavivex.android.animation.ui.baoyue.BaoyueActivity;

/** Opening VIP goes to the monthly packages, which are ordered through their own checked order flow. */
final class OpenVipListener implements OpenVIPDialog.DialogConfirmClickListener {
	final MineActivity activity;

	OpenVipListener(MineActivity activity, String phone) {
		this.activity = activity;
	}

	@Override
	public final void onClick() {
		activity.startActivity(new Intent(activity, BaoyueActivity.class));
	}
}
