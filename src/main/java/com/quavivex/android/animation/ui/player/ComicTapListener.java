/*
 * Turns taps and drags on the comic view into menu and page-turn actions on ComicPlayerActivity.
 * Taps are sorted by the menubar rectangle mComtralMenubarLP/RP/TP/BP, and mbCustomLeft swaps
 * which side goes forward. Drags only turn the page at the first or last page of the list.
 */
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
    public final void onTap(View view, float x, float y)
    {
        // Only taps strictly inside the rectangle open the menu; a tap exactly on an edge can
        // match no branch.
        if(x > activity.mComtralMenubarLP && x < activity.mComtralMenubarRP && y > activity.mComtralMenubarTP && y < activity.mComtralMenubarBP)
            activity.showMenu();
        else
        if(x < activity.mComtralMenubarLP || x < activity.mComtralMenubarRP && y < activity.mComtralMenubarTP) { // 点击左侧区域
        	if (!activity.mbCustomLeft) { // 如果不切换，左侧还是上一页
        		activity.preview();
			} else { // 如果切换了，左侧为下一页
				activity.next();
			}
        } else if (x > activity.mComtralMenubarRP || x > activity.mComtralMenubarLP && y > activity.mComtralMenubarBP) { // 点击右侧区域
        	if (!activity.mbCustomLeft) { // 如果不切换，右侧还是下一页
        		activity.next();
        	} else { // 如果 切换了，右侧为上一页
        		activity.preview();
        	}
        }
        // Runs after every tap, including one that matched no region.
        activity.setMenuData();
    }

    @Override
    public final void onDrag(View view, float dx, float dy)
    {
    	// Horizontal mode uses dx, vertical mode uses dy; moves under 15 pixels are ignored in
    	// both.
    	if (activity.mViewPager.isShown()) { // 如果横向显示
			if (Math.abs(dx) < 15) { // 小范围滑动忽略
				return;
			}
			if (dx < 0) { // 右滑
				// Within the list the pager handles paging itself; only a forward drag on the last
				// page calls next.
				if (activity.mCurrentIndex == activity.mPlayerBean.getmUrls().size() - 1) {
					activity.next();
				}
			} else if (dx > 0) {
				// Only a backward drag on the first page calls preview.
				if (activity.mCurrentIndex == 0) {
					activity.preview();
				}
			}	
		} else {
			if (Math.abs(dy) < 15) { // 小范围滑动忽略
				return;
			}

			if (dy < 0) {
				if (activity.mCurrentIndex == activity.mPlayerBean.getmUrls().size() - 1) {
					activity.next();
				}
			} else if (dy > 0) {
				if (activity.mCurrentIndex == 0) {
					activity.preview();
				}
			}
		}
    }
}
