/*
 * Maps scroll gestures on the video to VideoPlayerActivity by where the drag started: the right
 * fifth of the display controls volume, the left fifth controls brightness and the middle controls
 * progress. Double taps are consumed without action.
 */
package com.quavivex.android.animation.ui.player;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final VideoPlayerActivity activity;

	private VideoGestureListener(VideoPlayerActivity videoplayeractivity)
	{
		activity = videoplayeractivity;
	}

	// 供外部创建实例的构造方法
	VideoGestureListener(VideoPlayerActivity videoplayeractivity, byte unused)
	{
		this(videoplayeractivity);
	}

	/**
	 * 双击直接消费，不做处理
	 */
	@Override
	public final boolean onDoubleTap(MotionEvent e)
	{
		return true;
	}

	/**
	 * 手指在屏幕滑动
	 */
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY)
	{
		float x = e1.getX();
		float y = e1.getY();
		// The names stand crossed: Exlocation holds the raw Y and Eylocation the raw X of the
		// current point.
		int Exlocation = (int) e2.getRawY();
		int Eylocation = (int) e2.getRawX();
		Display display = activity.getWindowManager().getDefaultDisplay();
		int dispalyWidth = display.getWidth();
		int displayHeight = display.getHeight();
		// With a width of 1000, starts past 800 go to volume and starts below 200 go to
		// brightness. For these two zones the start y minus the current raw Y is divided by the
		// display height, so y=600 and raw 400 at height 1000 give 0.2.
		if (x > dispalyWidth * 4.0 / 5.0) {
			// 音量控制
			activity.onVolumeSlide((y - Exlocation) / displayHeight);
		} else if (x < dispalyWidth / 5.0) {
			// 亮度控制
			activity.onBrightnessSlide((y - Exlocation) / displayHeight);
		} else {
			// Passes the horizontal distance from the start in pixels.
			activity.onProcessSlide((Eylocation - x));
		}
		// SimpleOnGestureListener returns false here.
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
