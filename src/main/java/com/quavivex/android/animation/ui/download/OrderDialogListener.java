/*
 * Listener for a first order prompt. Confirm closes it and opens the order dialog through
 * showOrderDialog with the list and extension given at construction; cancel closes it and reports
 * the cancellation to the buy listener.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog;

import java.util.List;

final class OrderDialogListener implements BookInfoOrderDialog.BookInfoOrderDialogListener {
	final DownloadBuyControl control;
	private final List list;
	private final String extension;

	OrderDialogListener(DownloadBuyControl paramDownloadBuyControl, List paramList, String paramString) {
		this.control = paramDownloadBuyControl;
		this.list = paramList;
		this.extension = paramString;
	}

	public final void autoOrder(View paramView) {
	}

	public final void baoyueOrder(View paramView) {
	}

	public final void cancel(View paramView) {
		this.control.mDialog.cancel();
		this.control.mDialog = null;
		this.control.buyListener.cancelOrder();
	}

	public final void confirm(View paramView) {
		this.control.mDialog.dismiss();
		// Cleared before showOrderDialog is called, so this cannot overwrite whatever that call
		// leaves in mDialog.
		this.control.mDialog = null;
		this.control.showOrderDialog(this.list, this.extension);
	}

	public final void singleOrder(View paramView) {
	}
}
