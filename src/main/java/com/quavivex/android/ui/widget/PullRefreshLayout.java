/*
 * Shifts all children down by mOffset, keeping the header just above the content, so pulling the
 * content reveals the header. Interception starts a drag once a downward move beyond the touch
 * slop begins while canPull allows it, and onTouchEvent then sets the offset to half the finger's
 * travel. setOffset is the single path that changes the offset, and it fires onShow/onHide and
 * onPullOut/onPullIn on transitions. On release past the header height the offset snaps to the
 * header and onSnapToTop runs; otherwise it returns to 0 unless refreshing.
 */
package com.quavivex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh frame: child 0 is the header, hidden above the top; the other children are the
 * content. Pulling down while the scroll target is at its top moves the content and reveals the
 * header; releasing beyond the header height snaps to it and calls onSnapToTop.
 */
public class PullRefreshLayout extends FrameLayout {
	private ScrollTargetCallback mCallback;
	private PullListener mPullListener;
	private final int mTouchSlop;
	private float mDownY;
	private boolean mDragging;
	private boolean mPulledOut;
	private boolean mRefreshing;
	private int mOffset;

	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setScrollTargetCallback(ScrollTargetCallback callback) {
		mCallback = callback;
	}

	public void setPullListener(PullListener listener) {
		mPullListener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		mRefreshing = refreshing;
		// Shows the whole header unless the user is dragging.
		if (refreshing && !mDragging) {
			setOffset(headerHeight());
		}
	}

	/** Hides the header again unless the user is still dragging. */
	public void reset() {
		if (!mDragging) {
			setOffset(0);
		}
	}

	/** Whether the user holds the layout pulled beyond the header height. */
	public boolean isPulledOut() {
		return mDragging && mPulledOut;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Reapplied because the header's translation depends on its height, which layout may
		// change.
		applyOffset();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Moved up by twice the current offset so a drag continues from the shown offset: with
			// offset 50 and a touch at 300, mDownY is 200, and a move to 340 gives (340 - 200) / 2
			// = 70.
			mDownY = ev.getY() - mOffset * 2;
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Subtracting the offset again measures the finger's travel since the down event,
			// which must exceed the touch slop downward.
			if (!mDragging && ev.getY() - mDownY - mOffset * 2 > mTouchSlop && canPull()) {
				mDragging = true;
			}
			break;
		default:
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return canPull();
		case MotionEvent.ACTION_MOVE:
			mDragging = true;
			// Half the finger's travel, never negative, so the content follows at half speed and
			// never rises above its resting place.
			setOffset(Math.max(0, (int) (ev.getY() - mDownY) / 2));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			if (mPulledOut) {
				setOffset(headerHeight());
				if (mCallback != null) {
					mCallback.onSnapToTop();
				}
			} else if (!mRefreshing) {
				setOffset(0);
			}
			return true;
		default:
			return true;
		}
	}

	private boolean canPull() {
		if (mCallback != null && !mCallback.isPullEnabled()) {
			return false;
		}
		View target = mCallback == null ? null : mCallback.getCustomTargetView();
		// Without a custom target, child 1, the first content child, is the view whose scroll
		// position decides.
		if (target == null && getChildCount() > 1) {
			target = getChildAt(1);
		}
		// A pull is allowed only when there is no target or the target cannot scroll up any
		// further.
		return target == null || !target.canScrollVertically(-1);
	}

	private int headerHeight() {
		return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
	}

	private void setOffset(int offset) {
		int height = headerHeight();
		// onShow fires on leaving 0 and onHide on returning to 0; moves between positive offsets
		// fire neither.
		if (mOffset == 0 && offset > 0 && mCallback != null) {
			mCallback.onShow();
		} else if (mOffset > 0 && offset == 0 && mCallback != null) {
			mCallback.onHide();
		}
		mOffset = offset;
		// Pulled out means at least the header's height; with a header of height 0 it is never
		// out.
		boolean out = height > 0 && offset >= height;
		if (out != mPulledOut) {
			mPulledOut = out;
			if (mPullListener != null) {
				if (out) {
					mPullListener.onPullOut();
				} else {
					mPullListener.onPullIn();
				}
			}
		}
		applyOffset();
	}

	private void applyOffset() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The header sits its own height above the offset, so at offset 0 it is hidden, and at
			// an offset equal to its height its bottom meets the content's top.
			child.setTranslationY(i == 0 ? mOffset - child.getHeight() : mOffset);
		}
	}
}
