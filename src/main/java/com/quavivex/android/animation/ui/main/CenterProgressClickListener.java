package com.quavivex.android.animation.ui.main;

import android.view.View;

/** Takes the taps on the ranking list's loading overlay, so the views beneath it get none. */
final class CenterProgressClickListener implements View.OnClickListener {
	CenterProgressClickListener(PaiHangActivity activity) {
	}

	@Override
	public final void onClick(View v) {
	}
}
