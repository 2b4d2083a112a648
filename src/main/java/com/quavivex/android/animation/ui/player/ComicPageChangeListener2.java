package com.quavivex.android.animation.ui.player;

import com.quavivex.android.ui.widget.verticalviewpager.PageSelectedListener;

final class ComicPageChangeListener2 implements PageSelectedListener
{
	
	final ComicPlayerActivity activity;
	
	ComicPageChangeListener2(ComicPlayerActivity comicplayeractivity)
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
