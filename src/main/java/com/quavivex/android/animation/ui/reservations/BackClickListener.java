package com.quavivex.android.animation.ui.reservations;

import android.view.View;

/** The title bar's back button closes the screen. */
final class BackClickListener implements View.OnClickListener {
	private final ReservationsActivity activity;

	BackClickListener(ReservationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
