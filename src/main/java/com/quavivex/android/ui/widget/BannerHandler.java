/*
 * Every message it handles moves the banner pager to the current bannerIndex, whatever the message
 * carries.
 */
package com.quavivex.android.ui.widget;

import android.os.Handler;
import android.os.Message;

final class BannerHandler extends Handler {

    final WaterFall waterFall;

    BannerHandler(WaterFall waterFall2) {
	waterFall = waterFall2;
    }

    @Override
    public final void handleMessage(Message message) {
	waterFall.bannerPager.setCurrentItem(waterFall.bannerIndex);
    }

}
