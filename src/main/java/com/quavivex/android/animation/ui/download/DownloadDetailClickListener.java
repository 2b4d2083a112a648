/*
 * Handles the start-all button on the download detail screen; clicks on other views are ignored.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;

final class DownloadDetailClickListener implements View.OnClickListener {
	final DownloadDetailActivity activity;

	DownloadDetailClickListener(DownloadDetailActivity paramDownloadDetailActivity) {
		this.activity = paramDownloadDetailActivity;
	}

	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.allstop_btn:
			// mAllTaskInfos goes to getAllStopOrStopData before allStartDownload runs. The button
			// is relabelled, then both controls are hidden after the downloads start.
			this.activity.getAllStopOrStopData(this.activity.mAllTaskInfos);
			this.activity.mAllStopBtn.setText(this.activity.getResources().getString(R.string.tv_download_state2));
			this.activity.allStartDownload();
			// Both controls are hidden once every task has been started.
			this.activity.mDownloadAllLayout.setVisibility(View.GONE);
			this.activity.mAllStopBtn.setVisibility(View.GONE);
		}
	}
}
