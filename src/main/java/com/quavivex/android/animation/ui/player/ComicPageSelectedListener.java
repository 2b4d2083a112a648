/*
 * Relays the vertical pager's page selection to the activity: the selected position becomes the
 * current index, then the menu data is refreshed.
 */
package com.quavivex.android.animation.ui.player;

import com.quavivex.android.ui.widget.verticalviewpager.PageSelectedListener;

final class ComicPageSelectedListener implements PageSelectedListener
{
	
	final ComicPlayerActivity activity;
	
	ComicPageSelectedListener(ComicPlayerActivity comicplayeractivity)
	{
		activity = comicplayeractivity;
	}

	@Override
	public final void onPageSelected(int i)
    {
		activity.setCurrentIndex(i);
		activity.setMenuData();
    }
}
