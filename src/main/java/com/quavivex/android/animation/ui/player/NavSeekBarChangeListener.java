package com.quavivex.android.animation.ui.player;

import android.widget.SeekBar;

/** The page bar: progress is the page number (1-based); dragging it turns to that page. */
final class NavSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final ComicPlayerActivity activity;

	NavSeekBarChangeListener(ComicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			activity.setCurrentItem(Math.max(0, progress - 1), false);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.resetTimer();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		activity.resetTimer();
	}
}
