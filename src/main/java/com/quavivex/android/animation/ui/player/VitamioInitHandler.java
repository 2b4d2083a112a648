package com.quavivex.android.animation.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The player library is set up: the progress goes and the screen closes. */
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
		activity.finish();
	}
}
