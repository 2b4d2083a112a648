/*
 * Handles the media controller's previous and next callbacks: each pauses mVideoView before asking
 * VideoPlayerActivity to move to another item.
 */
package com.quavivex.android.animation.ui.player;

import io.vov.vitamio.widget.MediaController;

final class MediaNextPreListener implements MediaController.OnNextPreListener {

	final VideoPlayerActivity activity;
	
	MediaNextPreListener(VideoPlayerActivity videoplayeractivity)
	{
		activity = videoplayeractivity;
	}

	
	@Override
	public final void onPre()
	{
		activity.mVideoView.pause();
		activity.preview();
	}

	@Override
	public final void onNext()
	{
		activity.mVideoView.pause();
		activity.next();
	}

}
