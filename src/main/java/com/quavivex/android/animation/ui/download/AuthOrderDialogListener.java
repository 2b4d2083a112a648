/*
 * Handles the buttons of an order dialog owned by a DownloadBuyControl. Confirm sends a product
 * authorization request for the control's current sub-content, cancel only closes the dialog, and
 * the other three buttons do nothing.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog;

final class AuthOrderDialogListener implements BookInfoOrderDialog.BookInfoOrderDialogListener {
	final DownloadBuyControl control;

	AuthOrderDialogListener(DownloadBuyControl paramDownloadBuyControl) {
		this.control = paramDownloadBuyControl;
	}

	public final void autoOrder(View paramView) {
	}

	public final void baoyueOrder(View paramView) {
	}

	public final void cancel(View paramView) {
		this.control.mDialog.cancel();
	}

	/**
	 * The packet carries the control's event tag and mSubContentId. It is handed to
	 * mProductsBusiness, and the dialog is cancelled right after without waiting for a reply.
	 */
	public final void confirm(View paramView) {
		ProductsAuthPacket localProductsAuthPacket = new ProductsAuthPacket();
		localProductsAuthPacket.setTag(this.control.getEventTag());
		localProductsAuthPacket.content_id = this.control.mSubContentId;
		localProductsAuthPacket.resource_type = 1;
		this.control.mProductsBusiness.productsAuth(localProductsAuthPacket);
		this.control.mDialog.cancel();
	}

	public final void singleOrder(View paramView) {
	}
}
