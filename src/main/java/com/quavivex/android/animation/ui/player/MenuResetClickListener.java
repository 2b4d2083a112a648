package com.quavivex.android.animation.ui.player;

import android.view.View;

/** A touch on the menu bars keeps them shown for another full delay. */
final class MenuResetClickListener implements View.OnClickListener {
	final ComicPlayerActivity activity;

	MenuResetClickListener(ComicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetTimer();
	}
}
