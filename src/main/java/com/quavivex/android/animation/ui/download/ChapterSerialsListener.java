/*
 * Called back by the chapter view when its serials data is ready, and hides the activity's centre
 * progress indicator.
 */
package com.quavivex.android.animation.ui.download;

final class ChapterSerialsListener implements DownloadChapterView.DownloadChapterGetSerialsListener {
	final DownloadBaseActivity activity;

	ChapterSerialsListener(DownloadBaseActivity paramDownloadBaseActivity) {
		this.activity = paramDownloadBaseActivity;
	}

	public final void getDownloadChapterNotifyData() {
		this.activity.showCenterProgress(false);
	}
}
