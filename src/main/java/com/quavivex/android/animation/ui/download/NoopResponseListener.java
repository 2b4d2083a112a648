package com.quavivex.android.animation.ui.download;

import com.android.volley.v;

final class NoopResponseListener implements v<String> {
	final SmsConfirmActivity activity;
	
	
	NoopResponseListener(final SmsConfirmActivity activity){
		this.activity = activity;
	}
	@Override
	public final void a(String response) {
	}
}
