/*
 * Closes the activity's mBrightPopupWindow whenever the clicked view fires, reaching it through
 * the activity passed at construction.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

final class BrightPopupDismissListener implements View.OnClickListener
{
	
	final ComicPlayerActivity activity;
	
	BrightPopupDismissListener(ComicPlayerActivity comicplayeractivity)
	{
		activity = comicplayeractivity;
	}

	public final void onClick(View view)
	{
		activity.mBrightPopupWindow.dismiss();
	}
}
