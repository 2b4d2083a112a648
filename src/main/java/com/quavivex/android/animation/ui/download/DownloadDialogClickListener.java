/*
 * Listener for a DownloadDialog shown from DownloadBaseActivity. Confirm starts the activity's
 * download task and then dismisses the dialog, cancel only dismisses it, and the three content
 * callbacks do nothing.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

final class DownloadDialogClickListener implements DownloadDialog.DownloadDialogListener {
	final DownloadBaseActivity activity;
	private final DownloadDialog dialog;

	DownloadDialogClickListener(DownloadBaseActivity paramDownloadBaseActivity, DownloadDialog paramDownloadDialog) {
		this.activity = paramDownloadBaseActivity;
		this.dialog = paramDownloadDialog;
	}

	public final void cancel(View paramView) {
		this.dialog.dismiss();
	}

	public final void confirm(View paramView) {
		this.activity.downloadTask();
		this.dialog.dismiss();
	}

	public final void contentBottom(View paramView) {
	}

	public final void contentCenter(View paramView) {
	}

	public final void contentTop(View paramView) {
	}
}
