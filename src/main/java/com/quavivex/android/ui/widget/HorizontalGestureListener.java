/*
 * Forwards gestures from a GestureDetector to a horizontal list. Down and fling go to the list's
 * own handlers, and scroll adds the horizontal distance to the list's pending offset before
 * requesting layout. Taps and long presses are hit-tested against the visible children in screen
 * coordinates, and only then are the list's item listeners called.
 */
package com.quavivex.android.ui.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class HorizontalGestureListener
		extends GestureDetector.SimpleOnGestureListener {
	
	final HorizontalListView listView;
	
	HorizontalGestureListener(HorizontalListView listView2) {
		listView = listView2;
	}
	
	/**
	 * Uses raw screen coordinates against each child's on-screen bounds, so the result does not
	 * depend on the list's scroll offset or where it sits in the window.
	 */
	private static boolean isViewUnder(MotionEvent event, View view) {
		Rect viewRect = new Rect();
		int xy[] = new int[2];
		view.getLocationOnScreen(xy);
		int left = xy[0];
		int right = left + view.getWidth();
		int top = xy[1];
		int bottom = top + view.getHeight();
		viewRect.set(left, top, right, bottom);
		return viewRect.contains((int) event.getRawX(),
				(int) event.getRawY());
	}
	
	@Override
	public final boolean onDown(MotionEvent motionevent) {
		return listView.onDown();
	}
	
	@Override
	public final boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		return listView.onFling(velocityX);
	}
	
	@Override
	public final void onLongPress(MotionEvent motionevent) {
		int childCount = listView.getChildCount();
		for (int position = 0; position < childCount; position++) {
			View view = listView.getChildAt(position);
			if (isViewUnder(motionevent, view)) {
				if (listView.onItemLongClickListener != null) {
					// The position reported is the child index plus one plus leftViewIndex, and
					// the same value is used to get the adapter item id; child 0 with
					// leftViewIndex 4 reports 5.
					int index = position + 1;
					listView.onItemLongClickListener.onItemLongClick(listView, view,
							index + listView.leftViewIndex,
							listView.adapter.getItemId(index
									+ listView.leftViewIndex));
					break;
				}
				return;
			}
		}
	}
	
	@Override
	public final boolean onScroll(MotionEvent motionevent,
			MotionEvent motionevent1, float distanceX,
			float distanceY) {
		synchronized (listView) {
			// This locks on the same monitor the data observer uses for its flag. The int cast
			// drops the fractional part of each step.
			listView.nextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}
	
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
		// Only the first child under the tap is reported. The click listener runs before the
		// selection listener, and selection is still reported when no click listener is set; the
		// method returns true even if no child was hit.
		for (int index = 0; index < listView.getChildCount(); index++) {
			View child = listView.getChildAt(index);
			if (isViewUnder(motionevent, child)) {
				if (listView.onItemClickListener != null) {
					int index1 = index + 1;
					listView.onItemClickListener.onItemClick(listView, child,
							index1 + listView.leftViewIndex,
							listView.adapter.getItemId(index1
									+ listView.leftViewIndex));
				}
				if (listView.onItemSelectedListener != null)
					listView.onItemSelectedListener.onItemSelected(listView,
							child, index + 1 + listView.leftViewIndex,
							listView.adapter.getItemId(index
									+ 1 + listView.leftViewIndex));
				break;
			}
		}
		return true;
	}
}
