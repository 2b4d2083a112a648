package com.quavivex.android.animation.ui.download;

import android.widget.Toast;

import com.android.volley.Response;

/** The reply to the SMS verification code: a confirmed order is reported as paid. */
final class SmsOrderConfirmListener implements Response.Listener<String> {

	final SmsConfirmActivity activity;

	SmsOrderConfirmListener(SmsConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String json) {
		activity.dismissProgress();
		if (activity.resolveJSON(json, activity.orderPacket)) {
			activity.paySuccess();
		} else {
			Toast.makeText(activity, "订购失败", Toast.LENGTH_SHORT).show();
		}
	}
}
