/*
 * Lays out every adapter item as a child in one row, left to right, and shifts the whole row by a
 * horizontal scroll offset. setAdapter registers an observer and calls reset, whose mDataChanged
 * flag makes the next onLayout rebind the children from the adapter. Each onLayout then measures
 * the children, clamps the offset to the content width and places them. Touch events also feed a
 * GestureDetector built on a HorizontalGestureListener. While the Scroller is still moving,
 * onLayout posts a HorizontalRelayoutTask.
 */
package com.quavivex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A horizontally scrolling row of adapter views (the monthly packages gallery). All item views are
 * children; a drag or fling moves them, and taps go to the item listeners.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	/** The position before the first child: positions are child index + 1 + leftViewIndex. */
	int leftViewIndex = -1;
	/**
	 * Target scroll offset for the next layout; onLayout clamps it into 0..mMaxX and copies it to
	 * mCurrentX.
	 */
	int nextX;
	boolean mDataChanged;
	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;
	OnItemSelectedListener onItemSelectedListener;
	private int mCurrentX;
	/**
	 * Largest scroll offset; it stays unbounded until a layout has measured the children.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	private final HorizontalDataObserver mObserver = new HorizontalDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new HorizontalGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		// Unregisters from the old adapter so its changes no longer reach this view.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(mObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	/**
	 * Returns to the start with no children; mDataChanged makes the next layout rebuild every
	 * child from the adapter.
	 */
	synchronized void reset() {
		mCurrentX = 0;
		nextX = 0;
		mMaxX = Integer.MAX_VALUE;
		mScroller.forceFinished(true);
		removeAllViewsInLayout();
		mDataChanged = true;
		requestLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (mDataChanged) {
			mDataChanged = false;
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				// The child at the same index is passed as the convertView so the adapter can
				// reuse it; a different returned view replaces it at that index.
				View old = i < getChildCount() ? getChildAt(i) : null;
				View child = adapter.getView(i, old, this);
				if (child != old) {
					if (old != null) {
						removeViewInLayout(old);
					}
					addViewInLayout(child, i, child.getLayoutParams() != null ? child.getLayoutParams()
							: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
				}
			}
			// Drops the children beyond the new count when the data shrank.
			while (getChildCount() > count) {
				removeViewInLayout(getChildAt(getChildCount() - 1));
			}
		}
		// While a fling is running, the scroller's current position becomes the offset.
		if (mScroller.computeScrollOffset()) {
			nextX = mScroller.getCurrX();
		}
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		int width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			width += child.getMeasuredWidth();
		}
		// The scroll range is the total child width minus the inner width, never negative: three
		// 200-wide children in a 400-wide view with 20 padding on each side give 600 - 400 + 40 =
		// 240.
		mMaxX = Math.max(0, width - getWidth() + getPaddingLeft() + getPaddingRight());
		nextX = Math.max(0, Math.min(mMaxX, nextX));
		mCurrentX = nextX;
		// Children start at the left padding, shifted left by the offset.
		int x = getPaddingLeft() - mCurrentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Posting again keeps the fling moving, frame after frame, until the scroller stops.
		if (!mScroller.isFinished()) {
			post(new HorizontalRelayoutTask(this));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// Children get the event first, the gesture detector sees every event anyway, and a
		// handled result from either one counts.
		return mGesture.onTouchEvent(ev) || handled;
	}

	boolean onDown() {
		// A new touch stops any fling in progress.
		mScroller.forceFinished(true);
		return true;
	}

	synchronized boolean onFling(float velocityX) {
		// The velocity is negated, so a rightward fling moves the offset back toward 0; the fling
		// stays within 0..mMaxX.
		mScroller.fling(nextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		requestLayout();
		return true;
	}
}
