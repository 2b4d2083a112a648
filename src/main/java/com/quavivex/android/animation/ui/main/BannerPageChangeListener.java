/*
 * Keeps the banner's position marker on the selected page by passing each newly selected index to
 * tip_banner.
 */
package com.quavivex.android.animation.ui.main;

import android.support.v4.view.ViewPager;

/** Moves the banner's page marker with the page. */
final class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final PaiHangActivity activity;

	BannerPageChangeListener(PaiHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		activity.tip_banner.setCheckPosition(position);
	}
}
