/*
 * Closes the VideoPlayerActivity it was built with whenever the clicked view fires.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{

	final VideoPlayerActivity activity;
	
	FinishClickListener(VideoPlayerActivity videoplayeractivity)
	{
		activity = videoplayeractivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
