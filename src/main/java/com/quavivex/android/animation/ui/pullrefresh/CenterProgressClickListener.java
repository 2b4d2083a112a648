/*
 * Handles clicks by writing one error-level log line; it keeps the activity it was built with but
 * takes no other action.
 */
package com.quavivex.android.animation.ui.pullrefresh;

import android.view.View;

import com.quavivex.android.animation.utils.log.GuoLog;

final class CenterProgressClickListener implements View.OnClickListener{

	final PullRefreshActivity activity;
	
	CenterProgressClickListener(PullRefreshActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		GuoLog.e("PullRefreshActivity--->CenterProgress click");
	}
}
