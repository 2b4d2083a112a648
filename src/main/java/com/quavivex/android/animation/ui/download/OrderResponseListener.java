/*
 * Success callback for the order request that PayConfirmListener sends. It hides the progress
 * indicator and lets the control parse the response into the order packet. Only when resolveJSON
 * returns true does it open SmsConfirmActivity, with the packet, book id and product bean as
 * extras.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Intent;

import com.android.volley.Response;
import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;

final class OrderResponseListener implements Response.Listener<String> {
	final PayConfirmListener payListener;
	private final ProductsOrderPacket packet;
	private final ProductsAuthItemsProductBean bean;

	OrderResponseListener(PayConfirmListener paramPayConfirmListener, ProductsOrderPacket paramProductsOrderPacket, ProductsAuthItemsProductBean paramProductsAuthItemsProductBean) {
		this.payListener = paramPayConfirmListener;
		this.packet = paramProductsOrderPacket;
		this.bean = paramProductsAuthItemsProductBean;
	}

	@Override
	public final void onResponse(String paramString) {
		System.out.println("response---" + paramString);
		this.payListener.control.showProgress(false);
		// The packet parsed here is the same object put into the intent below, so any fields
		// resolveJSON sets on it reach SmsConfirmActivity.
		if (this.payListener.control.resolveJSON(paramString, this.packet)) {
			Intent localIntent = new Intent(this.payListener.control.mActivity, SmsConfirmActivity.class);
			localIntent.putExtra("orderPacket", this.packet);
			localIntent.putExtra("bookId", this.payListener.control.mBookId);
			localIntent.putExtra("productBean", this.bean);
			this.payListener.control.mActivity.startActivity(localIntent);
		}
	}
}
