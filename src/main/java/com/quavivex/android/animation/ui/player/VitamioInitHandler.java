package com.quavivex.android.animation.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.vov.vitamio.Vitamio;

/** The player library's set-up ran: the progress goes; the screen closes, or asks for the plugin if set-up failed. */
final class VitamioInitHandler extends Handler {
	final InitActivity activity;

	VitamioInitHandler(InitActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.mPD != null && activity.mPD.isShowing()) {
			activity.mPD.dismiss();
		}
		if (Vitamio.isInitialized(activity)) {
			activity.finish();
		} else {
			activity.checkPlugin();
		}
	}
}
