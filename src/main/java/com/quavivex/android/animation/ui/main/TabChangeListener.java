package com.quavivex.android.animation.ui.main;

import com.quavivex.android.ui.widget.tabhost.ShouldTabChangeListener;

/** The reading hall's tabs may always be switched. */
final class TabChangeListener implements ShouldTabChangeListener {
	TabChangeListener(DongmanMainActivity activity) {
	}

	@Override
	public final boolean shouldTabChange() {
		return true;
	}
}
