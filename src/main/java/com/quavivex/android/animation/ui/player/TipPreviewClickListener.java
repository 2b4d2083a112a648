/*
 * Clicks are forwarded to the activity's preview(), and the clicked view is ignored.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

/** The tip's previous-page area. */
final class TipPreviewClickListener implements View.OnClickListener {
	final ComicPlayerActivity activity;

	TipPreviewClickListener(ComicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.preview();
	}
}
