package com.quavivex.android.animation.ui.baoyue;

import android.view.View;

/** Takes taps on the bottom bar around the order button, so they do not reach the list below. */
final class BottomLayoutClickListener implements View.OnClickListener {
	BottomLayoutClickListener(BaoyueDetailInfoActivity activity) {
	}

	@Override
	public final void onClick(View v) {
	}
}
