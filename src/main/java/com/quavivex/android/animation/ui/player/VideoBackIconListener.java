/*
 * Bridges the media controller's back-icon callbacks to VideoPlayerActivity. It shows or hides
 * mVedioBackBtn and hands share and volume requests to the activity.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

import io.vov.vitamio.widget.MediaController;

final class VideoBackIconListener implements MediaController.BackIconControlListener
{

    final VideoPlayerActivity activity;

    VideoBackIconListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    @Override
	public final void showBackIcon()
    {
        activity.mVedioBackBtn.setVisibility(View.VISIBLE);
    }

    @Override
	public final void hideBackIcon()
    {
        activity.mVedioBackBtn.setVisibility(View.GONE);
        // Hiding the back icon also closes the volume popup, but only when it exists and is
        // showing.
        if(activity.mVolumePopupWindow != null && activity.mVolumePopupWindow.isShowing())
            activity.mVolumePopupWindow.dismiss();
    }

    @Override
	public final void showSharePopWindow() 
    {
        activity.sharePopWindow();
    }

    @Override
	public final void showVolumePopWindow(int location[]) 
    {
        // The location array from the controller is passed to showVolumePop unchanged.
        activity.showVolumePop(location);
    }
}
