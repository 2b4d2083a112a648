/*
 * When the order dialog is cancelled, clears the control's dialog reference first and then tells
 * the buy listener that the order was cancelled.
 */
package com.quavivex.android.animation.ui.download;

import android.content.DialogInterface;

final class OrderCancelListener implements DialogInterface.OnCancelListener {
	final DownloadBuyControl control;

	OrderCancelListener(DownloadBuyControl paramDownloadBuyControl) {
		this.control = paramDownloadBuyControl;
	}

	public final void onCancel(DialogInterface paramDialogInterface) {
		this.control.mDialog = null;
		this.control.buyListener.cancelOrder();
	}
}
