/*
 * Discards the server's reply to the success report sent from paySuccess, which finishes the
 * activity without waiting for that reply.
 */
package com.quavivex.android.animation.ui.download;

import com.android.volley.Response;

final class NoopResponseListener implements Response.Listener<String> {
	final SmsConfirmActivity activity;
	
	
	NoopResponseListener(final SmsConfirmActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResponse(String response) {
	}
}
