package com.quavivex.android.animation.staggered;

/** Turns the banner to its next page and runs again after the delay while the pager is attached. */
final class AutoScrollRunnable implements Runnable {
	final AutoScrollViewPager pager;

	AutoScrollRunnable(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		if (pager.hasAttachedToWindow && pager.adapter != null && pager.adapter.getCount() > 1) {
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
		}
		pager.setAutoRun(true);
	}
}
