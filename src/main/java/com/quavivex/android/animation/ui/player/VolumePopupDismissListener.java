/*
 * Closes the activity's mVolumePopupWindow whenever the clicked view fires, reaching it through
 * the activity passed at construction.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

final class VolumePopupDismissListener implements View.OnClickListener {

	final VideoPlayerActivity activity;
	
	VolumePopupDismissListener(VideoPlayerActivity videoplayeractivity)
	{
		activity = videoplayeractivity;
	}

	public final void onClick(View view)
	{
		activity.mVolumePopupWindow.dismiss();
	}
}
