package com.quavivex.android.animation.ui.player;

import android.view.View;

final class ComicTapListener implements ComicPlayerActivity.OnTapListener
{

    final ComicPlayerActivity activity;

    ComicTapListener(ComicPlayerActivity comicplayeractivity)
    {
        activity = comicplayeractivity;
    }

    @Override
    public final void onTap(View view, float f, float f1)
    {
        // Taps strictly inside the menu bar rectangle open the menu; a tap exactly on an edge
        // falls to the side checks.
        if(f > activity.mComtralMenubarLP && f < activity.mComtralMenubarRP && f1 > activity.mComtralMenubarTP && f1 < activity.mComtralMenubarBP)
            activity.showMenu();
        else
        if(f < activity.mComtralMenubarLP || f < activity.mComtralMenubarRP && f1 < activity.mComtralMenubarTP) { // 点击左侧区域
        	if (!activity.mbCustomLeft) { // 如果不切换，左侧还是上一页
        		activity.preview();
			} else { // 如果切换了，左侧为下一页
				activity.next();
			}
        } else if (f > activity.mComtralMenubarRP || f > activity.mComtralMenubarLP && f1 > activity.mComtralMenubarBP) { // 点击右侧区域
        	if (!activity.mbCustomLeft) { // 如果不切换，右侧还是下一页
        		activity.next();
        	} else { // 如果 切换了，右侧为上一页
        		activity.preview();
        	}
        }
        // Runs after every tap, including taps that hit no zone.
        activity.setMenuData();
    }

    @Override
    public final void onDrag(View view, float f, float f1)
    {
    	if (activity.mViewPager.isShown()) { // 如果横向显示
			// Drags under 15 pixels on the active axis are ignored.
			if (Math.abs(f) < 15) { // 小范围滑动忽略
				return;
			}
			if (f < 0) { // 右滑
				// A drag turns the chapter only at an edge: past the last page goes next, before
				// the first goes back; inner pages are left to the pager.
				if (activity.mCurrentIndex == activity.mPlayerBean.getmUrls().size() - 1) {
					activity.next();
				}
			} else if (f > 0) {
				if (activity.mCurrentIndex == 0) {
					activity.preview();
				}
			}	
		} else {
			if (Math.abs(f1) < 15) { // 小范围滑动忽略
				return;
			}

			if (f1 < 0) {
				if (activity.mCurrentIndex == activity.mPlayerBean.getmUrls().size() - 1) {
					activity.next();
				}
			} else if (f1 > 0) {
				if (activity.mCurrentIndex == 0) {
					activity.preview();
				}
			}
		}
    }
}
