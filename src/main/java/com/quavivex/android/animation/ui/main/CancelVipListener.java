package com.quavivex.android.animation.ui.main;

import android.content.Intent;

import com.quavivex.android.animation.ui.reservations.ReservationsActivity;

/** Cancelling VIP goes to the ordered packages, where a subscription is unsubscribed. */
final class CancelVipListener implements OpenVIPDialog.DialogConfirmClickListener {
	final MineActivity activity;

	CancelVipListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick() {
		activity.startActivity(new Intent(activity, ReservationsActivity.class));
	}
}
