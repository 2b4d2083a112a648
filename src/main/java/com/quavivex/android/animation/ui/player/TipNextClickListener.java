/*
 * Clicks are forwarded to the activity's next(), and the clicked view is ignored.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

/** The tip's next-page area. */
final class TipNextClickListener implements View.OnClickListener {
	final ComicPlayerActivity activity;

	TipNextClickListener(ComicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.next();
	}
}
