/*
 * Finishes the DownloadManageActivity it was built with whenever the view it is attached to is
 * clicked.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	final DownloadManageActivity activity;
	
	CloseClickListener(final DownloadManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
