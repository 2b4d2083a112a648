/*
 * Passes a click on the dialog's center content button to contentCenter of the dialog's
 * mDialogListener, which must already be set.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/**
 * 对话框按钮点击实现接口
 */
final class DialogCenterClickListener implements View.OnClickListener {

	final DownloadDialog dialog;

	DialogCenterClickListener(DownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.mDialogListener.contentCenter(v);
	}
}
