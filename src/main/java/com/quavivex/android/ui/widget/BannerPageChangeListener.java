/*
 * On each page selection, stores the index on the WaterFall and updates its banner title and
 * counter text.
 */
package com.quavivex.android.ui.widget;

import android.support.v4.view.ViewPager;

/** Keeps the WaterFall banner's index, title and "n/count" text on the shown page. */
final class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final WaterFall waterFall;

	BannerPageChangeListener(WaterFall waterFall, byte unused) {
		this.waterFall = waterFall;
	}

	@Override
	public final void onPageSelected(int position) {
		waterFall.bannerIndex = position;
		// Skips the text updates when subjects is null or shorter than the position; for example,
		// position 2 of 5 subjects shows "3/5".
		if (waterFall.subjects != null && position < waterFall.subjects.size()) {
			waterFall.bannerTitle.setText(waterFall.subjects.get(position).getSubjectName());
			waterFall.bannerCount.setText((position + 1) + "/" + waterFall.subjects.size());
		}
	}
}
