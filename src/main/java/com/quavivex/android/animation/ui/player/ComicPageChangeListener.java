/*
 * Relays the horizontal pager's page selection to the activity; scroll offsets and scroll-state
 * changes are left unhandled.
 */
package com.quavivex.android.animation.ui.player;

import android.support.v4.view.ViewPager;

/** The horizontal pager's page became current: same as the vertical pager's ComicPageSelectedListener. */
final class ComicPageChangeListener implements ViewPager.OnPageChangeListener {
	final ComicPlayerActivity activity;

	ComicPageChangeListener(ComicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// The index is stored before setMenuData runs, so the menu refresh sees the new page.
		activity.setCurrentIndex(position);
		activity.setMenuData();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
