/*
 * Handles the reply to a resend. The countdown restarts only when resolveJSON accepts the reply,
 * which also stores the new trade_no on the shared order packet.
 */
package com.quavivex.android.animation.ui.download;

import com.android.volley.Response;

final class SmsSendListener implements Response.Listener<String> {

	final SmsConfirmActivity activity;
	
	SmsSendListener(final SmsConfirmActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResponse(String json) {
		// Runs before startCountDown, which disables resend again.
		activity.dismissProgress();
		if (activity.resolveJSON(json, activity.orderPacket)) {
			activity.startCountDown();
		}
	}

}
