/*
 * Wraps pager.adapter so the ViewPager sees a fixed large count. Creation and removal pass each
 * position through countRealPosition to the wrapped adapter, so pager.adapter must be set before
 * the pager calls in.
 */
package com.quavivex.android.animation.staggered;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Repeats the pager's adapter over a very long range of positions, so the banner can turn forever. */
final class ProxyPagerAdapter extends PagerAdapter {
	final AutoScrollViewPager pager;

	ProxyPagerAdapter(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final int getCount() {
		// An empty wrapped adapter yields 0, so the pager shows no pages.
		return pager.adapter.getCount() == 0 ? 0 : 6553400;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		return pager.adapter.instantiateItem(container, pager.countRealPosition(position));
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		pager.adapter.destroyItem(container, pager.countRealPosition(position), object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Passed through unchanged, since the page objects come from the wrapped adapter.
		return pager.adapter.isViewFromObject(view, object);
	}
}
