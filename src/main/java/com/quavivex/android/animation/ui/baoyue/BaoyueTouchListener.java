package com.quavivex.android.animation.ui.baoyue;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the list itself gives the pull layout back its gestures. */
final class BaoyueTouchListener implements View.OnTouchListener {
	BaoyueTouchListener(BaoyueActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(false);
		}
		return false;
	}
}
