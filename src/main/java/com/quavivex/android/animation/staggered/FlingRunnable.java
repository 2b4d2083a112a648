/*
 * Runs a vertical fling on an ExtendableListView. startFling seeds a Scroller, sets touch mode 2
 * and posts this runnable. Each run steps the Scroller, moves the children by the change in Y and
 * posts itself again. This repeats until the Scroller finishes or moveTheChildren returns true.
 * endFling sets touch mode and scroll state to 0 and cancels pending runs, and run does nothing
 * unless touch mode is 2.
 */
package com.quavivex.android.animation.staggered;

import android.widget.Scroller;

/**
 * 滑动状态
 *
 */
final class FlingRunnable implements Runnable {
	final ExtendableListView mListView;
	/** 滑动过程控制器 */
	private final Scroller mScroller;
	private int mLastFlingY;

	FlingRunnable(ExtendableListView listView) {
		mListView = listView;
		mScroller = new Scroller(listView.getContext());
	}

	final void endFling() {
		// 0: rest touch mode
		mListView.mTouchMode = 0;
		// 0: idle scroll state
		mListView.reportScrollStateChange(0);
		mListView.removeCallbacks(this);
		mScroller.forceFinished(true);
		mLastFlingY = 0;
	}

	final void startFling(int velocityY) {
		// A negative velocity starts at Integer.MAX_VALUE so that Y can fall within the
		// 0..MAX_VALUE bounds; a positive velocity starts at 0.
		int initialY = velocityY < 0 ? Integer.MAX_VALUE : 0;
		mLastFlingY = initialY;
		mScroller.forceFinished(true);
		mScroller.fling(0, initialY, 0, velocityY, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
		// 2: fling touch mode
		mListView.mTouchMode = 2;
		ExtendableListView.postFling(mListView, this);
	}

	public final void run() {
		switch (mListView.mTouchMode) {
			default: {
				return;
			}
			case 2: {
				if (mListView.mItemCount == 0 || mListView.getChildCount() == 0) {
					endFling();
					return;
				}
				final Scroller scroller = mScroller;
				boolean more = scroller.computeScrollOffset();
				final int y = scroller.getCurrY();
				int delta = mLastFlingY - y;
				if (delta > 0) {
					mListView.mMotionPosition = mListView.mFirstPosition;
					// Each step is capped just below the inner height; a height of 800 with
					// paddings of 10 and 10 caps it at 779 pixels.
					delta = Math.min(mListView.getHeight() - mListView.getPaddingBottom() - mListView.getPaddingTop() - 1, delta);
				} 
				else {
					final int offsetToLast = mListView.getChildCount() - 1;
					mListView.mMotionPosition = mListView.mFirstPosition + offsetToLast;
					delta = Math.max(-(mListView.getHeight() - mListView.getPaddingBottom() - mListView.getPaddingTop() - 1), delta);
				}
				final boolean atEnd = mListView.moveTheChildren(delta, delta);
				if (more && !atEnd) {
					mListView.invalidate();
					mLastFlingY = y;
					ExtendableListView.postFling(mListView, this);
				} 
				else {
					endFling();
				}
			}
			break;
		}
	}
}
