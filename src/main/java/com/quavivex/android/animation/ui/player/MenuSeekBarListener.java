/*
 * Turns the brightness bar into the window's screen brightness, and restarts the menu's hide timer
 * whenever a drag starts or ends.
 */
package com.quavivex.android.animation.ui.player;

import android.view.WindowManager;
import android.widget.SeekBar;

/** The brightness popup's bar, 0..10: the window's brightness in tenths (at least 0.01). */
final class MenuSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ComicPlayerActivity activity;

	MenuSeekBarListener(ComicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags change brightness, so progress set from code leaves the window
		// untouched.
		if (fromUser) {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			// At progress 0 this gives 0.01, not 0.
			lp.screenBrightness = Math.max(0.01f, progress / (float) seekBar.getMax());
			activity.getWindow().setAttributes(lp);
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
