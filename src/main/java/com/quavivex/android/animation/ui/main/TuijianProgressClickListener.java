package com.quavivex.android.animation.ui.main;

import android.view.View;

/** Takes the taps on the recommend page's loading overlay, so the views beneath it get none. */
final class TuijianProgressClickListener implements View.OnClickListener {
	TuijianProgressClickListener(TuiJianActivity activity) {
	}

	@Override
	public final void onClick(View v) {
	}
}
