/*
 * Carries out the choices of a download item's dialog for one book and content id. The top and
 * center buttons resume or stop that download, and the bottom button turns the dialog into a
 * delete prompt, whose confirm then deletes the download. Every path except the bottom one closes
 * the dialog afterwards.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;

/**
 * 对话框事按钮点击回调
 */
final class DownloadDialogActionListener implements DownloadDialog.DownloadDialogListener {

	final DownloadManageActivity activity;

	private final String bookId;
	private final String contentId;

	private final DownloadDialog dialog;

	DownloadDialogActionListener(DownloadManageActivity activity,
			String bookId, String contentId, DownloadDialog dialog) {
		this.activity = activity;

		this.bookId = bookId;
		this.contentId = contentId;
		this.dialog = dialog;
	}

	@Override
	public final void contentTop(View v) {
		activity.resumeDownloadData(bookId, contentId);
		dialog.cancel();
	}

	@Override
	public final void contentCenter(View v) {
		activity.stopDownloadData(bookId, contentId);
		dialog.cancel();
	}

	@Override
	public final void contentBottom(View v) {
		// The dialog stays open here so that its confirm and cancel buttons can answer the delete
		// prompt.
		dialog.setViewVisible(9);
		dialog.setLayoutUnClick();
		dialog.setTextValue(
				activity.getResources().getString(R.string.toast_title_delete),
				activity.getResources()
						.getString(R.string.toast_title_msg_delete));
	}

	@Override
	public final void confirm(View v) {
		activity.deleteDownloadData(bookId, contentId);
		dialog.cancel();
	}

	@Override
	public final void cancel(View v) {
		dialog.cancel();
	}
	
}
