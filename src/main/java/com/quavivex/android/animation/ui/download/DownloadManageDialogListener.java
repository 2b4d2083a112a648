/*
 * Handles the buttons of a download dialog for one bookId and contentId pair and calls back into
 * DownloadManageActivity. The top button resumes and the center button stops. The bottom button
 * only switches the dialog to a confirmation view, and delete runs in confirm. Each action except
 * the bottom button closes the dialog.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;

final class DownloadManageDialogListener implements DownloadDialogListener {
	
	final DownloadManageActivity activity;

	private final String bookId;
	
	private final String contentId;
	
	private final DownloadDialog dialog;

	DownloadManageDialogListener(DownloadManageActivity activity,final String bookId,final String contentId,DownloadDialog dialog) {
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
		// Reuses the same dialog instead of opening a second one, so confirm below still acts on
		// this bookId and contentId.
		dialog.setViewVisible(9);
		dialog.setLayoutUnClick();
		// 对要显示的文字进行格式化
		String title = activity.getResources().getString(R.string.gift_dialog_title1);
		String content = activity.getResources().getString(R.string.gift_dialog_title2);
		dialog.setTextValue(title, content);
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
