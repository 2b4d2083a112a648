/*
 * Volley error callback for SmsConfirmActivity's requests; errors are received and ignored, so no
 * message or state change follows a failed request.
 */
package com.quavivex.android.animation.ui.download;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SmsConfirmErrorListener implements Response.ErrorListener {
	final SmsConfirmActivity activity;

	SmsConfirmErrorListener(SmsConfirmActivity paramSmsConfirmActivity) {
		this.activity = paramSmsConfirmActivity;
	}

	public final void onErrorResponse(VolleyError paramVolleyError) {
	}
}
