/*
 * Handles the download-all button on the download detail screen. It passes all task infos to
 * getAllStopOrStopData, relabels the stop button, calls allStartDownload, and then hides both the
 * download-all layout and the stop button.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;

final class DownloadAllClickListener implements View.OnClickListener {
	final DownloadDetailActivity activity;

	DownloadAllClickListener(DownloadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			break;
		case R.id.download_all_btn:
			this.activity.getAllStopOrStopData(this.activity.mAllTaskInfos);
			this.activity.mAllStopBtn.setText(this.activity.getResources()
					.getString(R.string.makeAllStartMsg));
			this.activity.allStartDownload();
			this.activity.mDownloadAllLayout.setVisibility(View.GONE);
			this.activity.mAllStopBtn.setVisibility(View.GONE);
			break;
		}
	}
}
