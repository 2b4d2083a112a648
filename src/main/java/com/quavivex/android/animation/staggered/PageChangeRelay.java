/*
 * Forwards the inner ViewPager's page events to the pager's mListener, turning each position
 * through countRealPosition. Events are dropped while no listener is set.
 */
package com.quavivex.android.animation.staggered;

import android.support.v4.view.ViewPager;

/** Passes the inner pager's page events to the caller's listener with real positions. */
final class PageChangeRelay implements ViewPager.OnPageChangeListener {
	final AutoScrollViewPager pager;

	PageChangeRelay(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pager.mListener != null) {
			pager.mListener.onPageScrolled(pager.countRealPosition(position), positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public final void onPageSelected(int position) {
		if (pager.mListener != null) {
			pager.mListener.onPageSelected(pager.countRealPosition(position));
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		if (pager.mListener != null) {
			// The scroll state is not a position, so it passes unchanged.
			pager.mListener.onPageScrollStateChanged(state);
		}
	}
}
