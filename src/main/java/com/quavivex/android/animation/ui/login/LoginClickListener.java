package com.quavivex.android.animation.ui.login;

import android.view.View;

import com.quavivex.android.animation.R;

/** The test screen's two buttons: start runs test 1, logout runs test 2. */
final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.start:
			activity.onTestBtn1();
			break;
		case R.id.logout:
			activity.onTestBtn2();
			break;
		}
	}
}
