/*
 * Wraps a ViewPager so that a finite adapter seems to page without end. The caller's adapter is
 * kept aside, a proxy adapter is installed, and paging starts at a large middle index, so caller
 * positions are offsets from it. The public getters and setters translate between that
 * middle-based index and the caller's position. A touch stops timed auto-paging and lifting the
 * finger schedules it again on the view's own handler, while detaching cancels any pending run.
 * Below API 14 the view also settles with its parent which of them handles a drag.
 */
package com.quavivex.android.animation.staggered;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class AutoScrollViewPager extends ViewPager {
	
	
	private static final int DEFAULT_DELAY = 3000;
	
	private static final int MAX_COUNT = 6553400;
	
	private static final int MIDD_ITEM = 655340;
	
	Handler handler = new Handler();
	
	private AutoScrollRunnable runnable = new AutoScrollRunnable(this);
	
	ViewPager.OnPageChangeListener mListener;
		
	private ProxyPagerAdapter proxyAdapter;
	
	PagerAdapter adapter;

	boolean hasAttachedToWindow;
	
	private int mTouchSlop;
	
	private float mLastMotionX;
	private float mLastMotionY;
	
	private boolean isBeingDrag;
	

	
	public AutoScrollViewPager(Context context) {
		super(context);
		init(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Maps a raw pager index to the caller's adapter position by offsetting from MIDD_ITEM and
	 * wrapping modulo the count. With 4 items, 655341 gives 1, and 655339 gives -1 % 4 = -1, which
	 * is lifted to 3. An absent or empty adapter yields 0.
	 */
	final int countRealPosition(int position) {
		if (adapter == null || adapter.getCount() == 0) {
			return 0;
		}
		position = position - MIDD_ITEM;
		position = position % adapter.getCount();
		return position < 0 ? position + adapter.getCount() : position;
	}

	private boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	private void init(Context context) {
		// Calls the superclass setter because this class's override only stores the listener in
		// mListener, so the relay is the listener the base pager really notifies.
		super.setOnPageChangeListener(new PageChangeRelay(this));
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On API 14 and above the default dispatch is used unchanged.
		if(hasHoneycomb()) {
			return super.dispatchTouchEvent(ev);
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			mLastMotionX = ev.getX();
			mLastMotionY = ev.getY();
			isBeingDrag = false;
			// Until the direction of the gesture is known, the parent must not steal the events.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (!isBeingDrag) {
				final float x = ev.getX();
				final float xDiff = Math.abs(x - mLastMotionX);
				final float y = ev.getY();
				final float yDiff = Math.abs(y - mLastMotionY);
				// A horizontal drag needs motion past the touch slop and more than twice the
				// vertical motion. With slop 16, xDiff 20 and yDiff 8 qualify (10 > 8), and the
				// parent stays blocked. Otherwise, vertical motion past the slop hands the gesture
				// back to the parent.
				if (xDiff > mTouchSlop && 0.5f*xDiff > yDiff) {
					isBeingDrag = true;
				} else if (yDiff > mTouchSlop) {
					getParent().requestDisallowInterceptTouchEvent(false);
					isBeingDrag = true;
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public PagerAdapter getAdapter() {
		return adapter;
	}
	
	@Override
	public int getCurrentItem() {
		int position = super.getCurrentItem();
		// Returns -1 when no adapter has been set.
		if (adapter == null) {
			return -1;
		}
		return countRealPosition(position);
	}
	
	public void notifyDataChanged() {
		if (proxyAdapter != null) {
			proxyAdapter.notifyDataSetChanged();
		}
	}
		
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		hasAttachedToWindow = true;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(runnable);
		hasAttachedToWindow = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Any touch stops auto-paging, and up or cancel arms it again after the full delay.
			setAutoRun(false);
			break;
		case MotionEvent.ACTION_MOVE:
			setAutoRun(false);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			setAutoRun(true);
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	@Override
	public void setAdapter(PagerAdapter adapter) {
		// A null adapter is ignored and the previous one stays in place. Starting at MIDD_ITEM
		// leaves room to scroll backwards as well as forwards.
		if (adapter != null) {
			this.adapter = adapter;
			proxyAdapter = new ProxyPagerAdapter(this);
			super.setAdapter(proxyAdapter);
			super.setCurrentItem(MIDD_ITEM, false);
		}
	}
	
	public void setAutoRun(boolean isAutoRun) {
		// Removing first means repeated calls restart the 3000 ms delay instead of stacking posts.
		handler.removeCallbacks(runnable);
		if (isAutoRun) {
			handler.postDelayed(runnable, DEFAULT_DELAY);
		}
	}
	
	@Override
	public void setCurrentItem(int item) {
		// Caller positions are offsets from MIDD_ITEM, which matches the mapping in
		// getCurrentItem.
		item += MIDD_ITEM;
		super.setCurrentItem(item);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		item += MIDD_ITEM;
		super.setCurrentItem(item, smoothScroll);
	}
	
	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// The listener is kept for the relay and is not handed to the base pager, which keeps the
		// relay installed in init.
		mListener = listener;
	}
	
}
