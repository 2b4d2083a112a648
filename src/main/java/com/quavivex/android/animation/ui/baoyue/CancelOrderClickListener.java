/*
 * Forwards a click on the view it is attached to to the activity's cancleBaoyue.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.View;

/** The cancel button unsubscribes the package shown. */
final class CancelOrderClickListener implements View.OnClickListener {
	private final BaoyueDetailInfo2Activity activity;

	CancelOrderClickListener(BaoyueDetailInfo2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view is not read, so the same listener behaves identically on any view.
		activity.cancleBaoyue();
	}
}
