/*
 * Drives the resend countdown of SmsConfirmActivity. Message 0 starts it; each message 2 carries
 * the seconds left, shows one less, and reposts itself a second later, until reaching zero resets
 * the button and enables it.
 */
package com.quavivex.android.animation.ui.download;

import android.os.Handler;
import android.os.Message;

final class SmsCountDownHandler extends Handler{
	final SmsConfirmActivity activity;
	
	SmsCountDownHandler(final SmsConfirmActivity activity){
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.startCountDown();
			break;
		case 2:
			int left = (Integer) msg.obj - 1;
			if (left > 0) {
				activity.btn_sendRetry.setText("重新发送" + left);
				sendMessageDelayed(
						obtainMessage(2, left),
						1000L);
			} else {
				activity.btn_sendRetry.setSelected(false);
				activity.btn_sendRetry.setText("重新发送");
				activity.btn_sendRetry.setClickable(true);
			}
			break;

		}
	}

}
