/*
 * Advances the banner pager one page per run, wrapping after the last subject, and reposts itself
 * every 4000 ms under the pager's lock. A null or empty subject list returns before the repost,
 * which stops the cycle.
 */
package com.quavivex.android.ui.widget;

final class BannerAutoScrollTask implements Runnable {

    final WaterFall waterFall;

    BannerAutoScrollTask(WaterFall waterFall) {
	this.waterFall = waterFall;
    }

    @Override
    public final void run() {
	synchronized (waterFall.bannerPager) {
	    if (waterFall.subjects == null || waterFall.subjects.isEmpty()) {
		return; // no banner to turn
	    }
	    // With 3 subjects, index 2 becomes (1 + 2) % 3 = 0.
	    waterFall.bannerIndex = (1 + waterFall.bannerIndex)
		    % waterFall.subjects.size();
	    waterFall.bannerPager.setCurrentItem(waterFall.bannerIndex);
	    waterFall.bannerHandler.postDelayed(this, 4000L);
	}
    }
}
