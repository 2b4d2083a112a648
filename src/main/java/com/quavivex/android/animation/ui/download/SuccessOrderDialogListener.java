/*
 * Listener for the order-success dialog. Its auto-order button flips mAutoOrder and refreshes the
 * dialog's checkbox look. Cancel drops the control's handler reference and closes the dialog,
 * telling the buy listener only when mIsPlayPage is set. Confirm closes it and either starts the
 * single-chapter download or reports buyOK.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog;

final class SuccessOrderDialogListener implements BookInfoOrderDialog.BookInfoOrderDialogListener {
	final DownloadBuyControl control;

	SuccessOrderDialogListener(DownloadBuyControl paramDownloadBuyControl) {
		this.control = paramDownloadBuyControl;
	}

	public final void autoOrder(View paramView) {
		if (this.control.mAutoOrder)
			this.control.mAutoOrder = false;
		else
			this.control.mAutoOrder = true;
		// The dialog is given the new flag before its background is refreshed, so the redraw
		// reflects the toggled value.
		this.control.mSucOrderDialog.setAutoOrer(this.control.mAutoOrder);
		this.control.mSucOrderDialog.setAutoOrderSelectBg();
	}

	public final void baoyueOrder(View paramView) {
	}

	public final void cancel(View paramView) {
		if (this.control.mHandler != null)
			this.control.mHandler = null;
		if (this.control.mIsPlayPage) {
			this.control.mSucOrderDialog.cancel();
			this.control.buyListener.buyCancel();
			return;
		}
		this.control.mSucOrderDialog.cancel();
	}

	public final void confirm(View paramView) {
		if (this.control.isDownload) {
			this.control.mSucOrderDialog.cancel();
			// For a single-chapter download the control starts the task itself instead of calling
			// buyOK.
			if (this.control.mSingleChapter) {
				this.control.gotoDownloadTask();
				return;
			}
			this.control.buyListener.buyOK();
			return;
		}
		this.control.mSucOrderDialog.cancel();
		this.control.buyListener.buyOK();
	}

	public final void singleOrder(View paramView) {
	}
}
