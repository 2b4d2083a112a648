/*
 * Routes clicks by view id: startBtn calls onStartTest, startBtn2 calls onStartTest2, and any
 * other view is ignored.
 */
package com.quavivex.android.animation.ui.demo;

import android.view.View;

import com.quavivex.android.animation.R;

final class TestClickListener implements android.view.View.OnClickListener {

	final TestActivity testActivity;

	TestClickListener(TestActivity activity) {
		testActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.startBtn:
			testActivity.onStartTest();
			break;
		case R.id.startBtn2:
			testActivity.onStartTest2();
			break;
		default:
			break;
		}
	}
}
