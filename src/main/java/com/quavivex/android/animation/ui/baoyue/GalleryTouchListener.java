package com.quavivex.android.animation.ui.baoyue;

import android.view.MotionEvent;
import android.view.View;

/** While the gallery is touched its parents (list, pull layout) must not take the gesture. */
final class GalleryTouchListener implements View.OnTouchListener {
	GalleryTouchListener(BaoyueActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		boolean touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		if (v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(touching);
		}
		return false;
	}
}
