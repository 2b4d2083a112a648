/*
 * Handler bound to the looper of the thread that creates it; message 101 shows the dialog that
 * CommonUtil.gotoSetNetwork builds.
 */
package com.quavivex.android.animation.ui.main;

import android.os.Handler;
import android.os.Message;

import com.quavivex.android.animation.utils.CommonUtil;

/** The launcher's handler: 101 offers the network settings. */
final class NetErrorHandler extends Handler {
	final MainNewActivity activity;

	NetErrorHandler(MainNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 101) {
			CommonUtil.gotoSetNetwork(activity).show();
		}
	}
}
