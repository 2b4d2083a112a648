/*
 * Rebuilds all children whenever the adapter or the header and footer lists change, and then
 * scrolls by shifting those children instead of recycling them. A change marks the data dirty and
 * requests layout. layoutChildren then repopulates, stacks the headers, hands the items to the
 * subclass's layoutItems, stacks the footers, clamps the scroll offset and finds the first
 * position. Touch turns drags into moveTheChildren calls and fast releases into a FlingRunnable,
 * and each state and position change is reported to one OnScrollListener.
 */
package com.quavivex.android.animation.staggered;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list with header and footer views around an adapter's items. It keeps one child per position
 * (headers, items, footers, in that order), scrolls by moving the children and leaves the layout of
 * the items to the subclass. It is a ListView only for its type: ListView's own filling, touch
 * handling and dividers are not used.
 */
public abstract class ExtendableListView extends ListView {
	/** 0 rest, 1 dragging, 2 flinging. */
	int mTouchMode;
	/** Headers + items + footers. */
	int mItemCount;
	int mMotionPosition;
	/**
	 * Child index of the first child whose bottom lies below the top padding; updateFirstPosition
	 * sets it.
	 */
	int mFirstPosition;

	private ListAdapter mAdapter;
	private final ArrayList<View> mHeaders = new ArrayList<View>();
	private final ArrayList<View> mFooters = new ArrayList<View>();
	/**
	 * Adapter views by position, kept between populates so each is passed back to getView as its
	 * convertView.
	 */
	private final ArrayList<View> mItemViews = new ArrayList<View>();
	private OnScrollListener mScrollListener;
	private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
	/**
	 * Starts true so that the first layout populates the children.
	 */
	private boolean mDataChanged = true;
	/**
	 * How far the content is scrolled up in pixels, kept between 0 and the content height minus
	 * the view height.
	 */
	int mScrollOffset;
	/**
	 * Unscrolled height of all children plus both paddings, as of the last layout.
	 */
	private int mContentHeight;
	private FlingRunnable mFlingRunnable;
	private VelocityTracker mVelocityTracker;
	private float mDownY;
	private float mLastY;
	private final int mTouchSlop;
	private final int mMinFling;
	private final int mMaxFling;

	/**
	 * Any adapter notification, invalidation included, forces a full repopulate on the next
	 * layout.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public ExtendableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
		mMinFling = vc.getScaledMinimumFlingVelocity();
		mMaxFling = vc.getScaledMaximumFlingVelocity();
		setDivider(null);
		setFocusable(false);
		setFocusableInTouchMode(false);
	}

	/** Lays out {@code count} item views starting at child {@code first} below {@code top}; returns the bottom. */
	protected abstract int layoutItems(int first, int count, int top, int width);

	static void postFling(ExtendableListView listView, Runnable r) {
		// Runs r on the next animation frame.
		listView.postOnAnimation(r);
	}

	public void addHeaderView(View v) {
		mHeaders.add(v);
		dataChanged();
	}

	public void addFooterView(View v) {
		mFooters.add(v);
		dataChanged();
	}

	public int getHeaderViewsCount() {
		return mHeaders.size();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			// Unregistering stops the old adapter's later changes from relayouting this list.
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		// Dropping the old views keeps the new adapter from receiving another adapter's views as
		// convertView.
		mItemViews.clear();
		mScrollOffset = 0;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		dataChanged();
	}

	private void dataChanged() {
		mDataChanged = true;
		requestLayout();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	@Override
	public int getCount() {
		return mItemCount;
	}

	@Override
	public int getFirstVisiblePosition() {
		return mFirstPosition;
	}

	@Override
	public int getLastVisiblePosition() {
		// Highest child index from the first visible one whose top is above the bottom padding
		// edge; it falls back to the first position.
		int last = mFirstPosition;
		int bottom = getHeight() - getPaddingBottom();
		for (int i = mFirstPosition; i < getChildCount(); i++) {
			if (getChildAt(i).getTop() < bottom) {
				last = i;
			}
		}
		return last;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces ListView's measurement: EXACTLY or AT_MOST gives the spec size, and UNSPECIFIED
		// gives the suggested minimum.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void layoutChildren() {
		// Kept before clearing so the scroll listener hears about layouts that repopulated.
		boolean populated = mDataChanged;
		if (mDataChanged) {
			mDataChanged = false;
			populate();
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Children start above the top padding by the scroll offset, so content scrolled off the
		// top gets negative tops.
		int top = getPaddingTop() - mScrollOffset;
		int headers = mHeaders.size();
		for (int i = 0; i < headers; i++) {
			top = layoutFull(getChildAt(i), top, width);
		}
		top = layoutItems(headers, mItemViews.size(), top, width);
		for (int i = headers + mItemViews.size(); i < getChildCount(); i++) {
			top = layoutFull(getChildAt(i), top, width);
		}
		// Adding the offset back gives the unscrolled bottom. Example: 800 of content in a 600
		// view allows an offset of 200; if the offset was 350, the children move down 150 and the
		// offset becomes 200.
		mContentHeight = top + mScrollOffset + getPaddingBottom();
		int max = Math.max(0, mContentHeight - getHeight());
		if (mScrollOffset > max) {
			offsetChildren(mScrollOffset - max);
			mScrollOffset = max;
		}
		updateFirstPosition(populated);
	}

	private void populate() {
		// Children are re-added as headers, then items, then footers, the index order that layout
		// and click code rely on.
		removeAllViewsInLayout();
		for (View v : mHeaders) {
			addViewInLayout(v, -1, v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams(), true);
		}
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		// Surplus views from a larger earlier count are dropped, so that list indices stay equal
		// to adapter positions.
		while (mItemViews.size() > count) {
			mItemViews.remove(mItemViews.size() - 1);
		}
		for (int i = 0; i < count; i++) {
			View old = i < mItemViews.size() ? mItemViews.get(i) : null;
			View v = mAdapter.getView(i, old, this);
			if (i < mItemViews.size()) {
				mItemViews.set(i, v);
			} else {
				mItemViews.add(v);
			}
			// Passing true adds the child without another layout request, since this runs inside
			// layout.
			addViewInLayout(v, -1, v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams(), true);
		}
		for (View v : mFooters) {
			addViewInLayout(v, -1, v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams(), true);
		}
		// Includes headers and footers, so getCount can exceed the adapter's count.
		mItemCount = getChildCount();
	}

	/** Measures the child to the given width and places it at {@code top}; returns its bottom. */
	protected int layoutChild(View child, int left, int top, int width) {
		// A gone child takes zero height, so the children after it close the gap.
		if (child.getVisibility() == GONE) {
			child.layout(left, top, left + width, top);
			return top;
		}
		// Only a positive height is exact; MATCH_PARENT and WRAP_CONTENT are negative and so
		// measure unbounded.
		int h = child.getLayoutParams() != null ? child.getLayoutParams().height : 0;
		child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		child.layout(left, top, left + width, top + child.getMeasuredHeight());
		return top + child.getMeasuredHeight();
	}

	private int layoutFull(View child, int top, int width) {
		return layoutChild(child, getPaddingLeft(), top, width);
	}

	private void offsetChildren(int dy) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).offsetTopAndBottom(dy);
		}
	}

	/** Finds the first visible position; tells the scroll listener when asked to. */
	private void updateFirstPosition(boolean notify) {
		mFirstPosition = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// With no children, or none below the top padding, the first position stays 0.
			if (getChildAt(i).getBottom() > getPaddingTop()) {
				mFirstPosition = i;
				break;
			}
		}
		if (notify && mScrollListener != null) {
			mScrollListener.onScroll(this, mFirstPosition, getLastVisiblePosition() - mFirstPosition + 1, mItemCount);
		}
	}

	/** Moves the children by {@code incrementalDeltaY} (down when positive); true when an end stopped the move. */
	boolean moveTheChildren(int deltaY, int incrementalDeltaY) {
		int max = Math.max(0, mContentHeight - getHeight());
		// Positive deltas lower the offset. Example: offset 100, max 300 and delta 40 move the
		// children 40 down to offset 60, returning false. A delta of 150 moves only 100, stops at
		// 0 and returns true.
		int target = Math.max(0, Math.min(max, mScrollOffset - incrementalDeltaY));
		int moved = mScrollOffset - target;
		if (moved != 0) {
			mScrollOffset = target;
			offsetChildren(moved);
			updateFirstPosition(true);
			invalidate();
		}
		return moved != incrementalDeltaY;
	}

	void reportScrollStateChange(int state) {
		// Only real changes reach the listener; repeated reports of one state are dropped.
		if (state != mScrollState) {
			mScrollState = state;
			if (mScrollListener != null) {
				mScrollListener.onScrollStateChanged(this, state);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = ev.getY();
			// A touch during a fling stops it and starts a drag at once, so the child under the
			// finger gets no press.
			if (mTouchMode == 2) {
				stopFling();
				mTouchMode = 1;
				return true;
			}
			mTouchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Past the touch slop the gesture is taken from the children and reported as a touch
			// scroll.
			if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
				mTouchMode = 1;
				mLastY = ev.getY();
				reportScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null) {
			// Created lazily and recycled on up or cancel, so each gesture measures only its own
			// velocity.
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopFling();
			mDownY = mLastY = ev.getY();
			mTouchMode = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mTouchMode != 1 && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
				mTouchMode = 1;
				reportScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			}
			if (mTouchMode == 1) {
				// The step since the last event, so each move shifts the children by the new
				// distance only.
				int dy = (int) (ev.getY() - mLastY);
				mLastY = ev.getY();
				moveTheChildren(dy, dy);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mTouchMode == 1) {
				// Pixels per second, capped at the system maximum, then negated before the fling
				// starts.
				mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
				int velocity = (int) mVelocityTracker.getYVelocity();
				if (Math.abs(velocity) > mMinFling) {
					if (mFlingRunnable == null) {
						mFlingRunnable = new FlingRunnable(this);
					}
					reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
					mFlingRunnable.startFling(-velocity);
				} else {
					mTouchMode = 0;
					reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
				}
			} else {
				// A release without a drag counts as a tap.
				performClickAt(ev.getX(), ev.getY());
			}
			recycleTracker();
			return true;
		case MotionEvent.ACTION_CANCEL:
			mTouchMode = 0;
			reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
			recycleTracker();
			return true;
		default:
			return true;
		}
	}

	private void stopFling() {
		if (mFlingRunnable != null && mTouchMode == 2) {
			mFlingRunnable.endFling();
		}
	}

	private void recycleTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	/** Clicks on an adapter item report its adapter position plus the header count. */
	private void performClickAt(float x, float y) {
		int headers = mHeaders.size();
		// Only adapter item children are hit-tested, so taps on headers and footers do nothing;
		// the lowest matching index wins.
		for (int i = headers; i < headers + mItemViews.size(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				performItemClick(child, i, mAdapter.getItemId(i - headers));
				return;
			}
		}
	}
}
