/*
 * Pages a PagerAdapter vertically: page n is laid out at y = n × height, and the view scrolls to
 * show the current page. populate keeps adapter objects only for the current page and its
 * neighbours in mItems and destroys the rest, and onLayout places each child by finding which
 * stored object it belongs to. A drag scrolls directly; on release, fling velocity or the nearest
 * page picks the target, and setCurrentItem animates there through the Scroller and computeScroll.
 * A page restored before any adapter is set waits in mRestoredItem until setAdapter applies it.
 */
package com.quavivex.android.ui.widget.verticalviewpager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A pager whose pages, one view high each, follow one another downwards. Pages come from a
 * support PagerAdapter; the current page and its neighbours are kept instantiated.
 */
public class VerticalViewPager extends ViewGroup {
	/**
	 * Duration of setCurrentItem's smooth scroll, in milliseconds.
	 */
	private static final int SCROLL_MS = 300;

	private PagerAdapter mAdapter;
	private PagerDataObserver mObserver;
	private PageSelectedListener mListener;
	private int mCurItem;
	/**
	 * -1 means no pending page; setAdapter consumes it, clamped to the adapter's range.
	 */
	private int mRestoredItem = -1;
	/**
	 * Adapter objects keyed by page position; populate keeps at most three, from current-1 to
	 * current+1.
	 */
	private final SparseArray<Object> mItems = new SparseArray<Object>();
	private final Scroller mScroller;
	private final int mTouchSlop;
	/**
	 * Compared in onTouchEvent with the velocity computed per 1000 ms, so in pixels per second.
	 */
	private final int mMinFling;
	private VelocityTracker mVelocity;
	private float mDownX;
	private float mDownY;
	/**
	 * Y of the previous event; each ACTION_MOVE scrolls by the difference from it.
	 */
	private float mLastY;
	private boolean mDragging;

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
		mMinFling = vc.getScaledMinimumFlingVelocity();
	}

	public void setAdapter(PagerAdapter adapter) {
		// The old adapter's objects are destroyed within one startUpdate/finishUpdate pair before
		// it is dropped.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
			mAdapter.startUpdate(this);
			for (int i = 0; i < mItems.size(); i++) {
				mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
			}
			mAdapter.finishUpdate(this);
			mItems.clear();
		}
		mAdapter = adapter;
		mCurItem = 0;
		mScroller.abortAnimation();
		scrollTo(0, 0);
		if (adapter != null) {
			if (mObserver == null) {
				mObserver = new PagerDataObserver(this);
			}
			adapter.registerDataSetObserver(mObserver);
			// Example: restored 5 with 3 pages gives min(5, 2) = 2; with 0 pages it gives min(5,
			// 0) = 0.
			if (mRestoredItem >= 0) {
				mCurItem = Math.min(mRestoredItem, Math.max(0, adapter.getCount() - 1));
				mRestoredItem = -1;
			}
			populate();
			// Before the first layout the height is 0, so this scrolls to 0; onSizeChanged later
			// scrolls to the page.
			scrollTo(0, mCurItem * getHeight());
			requestLayout();
		}
	}

	public PagerAdapter getAdapter() {
		return mAdapter;
	}

	public void setOnPageChangeListener(PageSelectedListener listener) {
		mListener = listener;
	}

	public int getCurrentItem() {
		return mCurItem;
	}

	public void setCurrentItem(int item) {
		setCurrentItem(item, true);
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		if (mAdapter == null || mAdapter.getCount() <= 0) {
			return;
		}
		// Example with 4 pages: 7 becomes 3, and -2 becomes 0.
		item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
		boolean changed = item != mCurItem;
		mCurItem = item;
		populate();
		int y = item * getHeight();
		// With no height yet there is no distance to animate, so the jump is immediate.
		if (smoothScroll && getHeight() > 0) {
			mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_MS);
			invalidate();
		} else {
			mScroller.abortAnimation();
			scrollTo(0, y);
		}
		// Fired once for a real change, before any smooth scroll finishes.
		if (changed && mListener != null) {
			mListener.onPageSelected(item);
		}
	}

	/** The adapter's data changed: pages it no longer places are rebuilt. */
	void dataSetChanged() {
		if (mAdapter == null) {
			return;
		}
		mAdapter.startUpdate(this);
		for (int i = mItems.size() - 1; i >= 0; i--) {
			// Anything other than POSITION_UNCHANGED drops the object at its old key; populate
			// below re-creates pages still in the window.
			if (mAdapter.getItemPosition(mItems.valueAt(i)) != PagerAdapter.POSITION_UNCHANGED) {
				mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
				mItems.removeAt(i);
			}
		}
		mAdapter.finishUpdate(this);
		// With 0 pages this gives max(0, -1) = 0.
		mCurItem = Math.max(0, Math.min(mCurItem, mAdapter.getCount() - 1));
		populate();
		scrollTo(0, mCurItem * getHeight());
		requestLayout();
	}

	private void populate() {
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getCount();
		mAdapter.startUpdate(this);
		// Walks backwards so removeAt does not shift entries not yet visited.
		for (int i = mItems.size() - 1; i >= 0; i--) {
			int pos = mItems.keyAt(i);
			// Example: current 4 of 5 pages keeps 3 and 4; keys past the count are dropped even
			// inside the window.
			if (pos < mCurItem - 1 || pos > mCurItem + 1 || pos >= count) {
				mAdapter.destroyItem(this, pos, mItems.valueAt(i));
				mItems.removeAt(i);
			}
		}
		// Example: current 0 of 3 pages instantiates positions 0 and 1; only missing ones are
		// created.
		for (int pos = Math.max(0, mCurItem - 1); pos <= Math.min(count - 1, mCurItem + 1); pos++) {
			if (mItems.get(pos) == null) {
				mItems.put(pos, mAdapter.instantiateItem(this, pos));
			}
		}
		// Skipped for an empty adapter, where position 0 has no object.
		if (count > 0) {
			mAdapter.setPrimaryItem(this, mCurItem, mItems.get(mCurItem));
		}
		mAdapter.finishUpdate(this);
	}

	private int positionOf(View child) {
		for (int i = 0; i < mItems.size(); i++) {
			if (mAdapter.isViewFromObject(child, mItems.valueAt(i))) {
				return mItems.keyAt(i);
			}
		}
		return -1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the size the parent offers (0 when unspecified) and measures every child at
		// exactly that size, one page each.
		int w = getDefaultSize(0, widthMeasureSpec);
		int h = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(w, h);
		int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
		int hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(ws, hs);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children matching no stored object get -1 and are not laid out.
			int pos = mAdapter == null ? -1 : positionOf(child);
			if (pos >= 0) {
				// Example: height 800, page 2 spans y 1600 to 2400.
				child.layout(0, pos * h, w, (pos + 1) * h);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mScroller.abortAnimation();
		// Keeps the current page in view after a resize: page 2 at new height 600 scrolls to 1200.
		scrollTo(0, mCurItem * h);
	}

	@Override
	public void computeScroll() {
		// Moves one frame of the animation; postInvalidate brings the next until the Scroller
		// finishes.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mLastY = mDownY;
			// A touch during a running animation is intercepted at once so the finger catches the
			// page.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = Math.abs(ev.getY() - mDownY);
			// Only a vertical move past the slop that also exceeds the horizontal travel is taken;
			// resetting mLastY keeps the page from jumping by the slop.
			if (dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX)) {
				mDragging = true;
				mLastY = ev.getY();
			}
			break;
		default:
			mDragging = false;
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages the gesture is declined.
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return false;
		}
		if (mVelocity == null) {
			mVelocity = VelocityTracker.obtain();
		}
		mVelocity.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.abortAnimation();
			mLastY = ev.getY();
			mDragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: 3 pages at height 800 give max 1600; from scrollY 1580 a 50 px upward move
			// clamps to 1600.
			int max = (mAdapter.getCount() - 1) * getHeight();
			int y = (int) Math.max(0, Math.min(max, getScrollY() + mLastY - ev.getY()));
			mLastY = ev.getY();
			scrollTo(0, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocity.computeCurrentVelocity(1000);
			float v = mVelocity.getYVelocity();
			// Without a fling the nearest page wins: scrollY 1300 at height 800 rounds 1.625 to 2.
			int target = getHeight() == 0 ? mCurItem : Math.round((float) getScrollY() / getHeight());
			if (Math.abs(v) > mMinFling) {
				// A fling moves one page from mCurItem, the next one for an upward finger;
				// setCurrentItem clamps past the ends.
				target = v < 0 ? mCurItem + 1 : mCurItem - 1;
			}
			// Released per gesture; the next event obtains a fresh tracker.
			mVelocity.recycle();
			mVelocity = null;
			mDragging = false;
			setCurrentItem(target, true);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.position = mCurItem;
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		if (mAdapter != null) {
			// Jumps without animation to the saved page.
			setCurrentItem(ss.position, false);
		} else {
			mRestoredItem = ss.position;
		}
	}

	/** The current page across a re-creation. */
	public static class SavedState extends BaseSavedState {
		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			// Reads in the order writeToParcel writes: super state, then position.
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
		}
	}
}
