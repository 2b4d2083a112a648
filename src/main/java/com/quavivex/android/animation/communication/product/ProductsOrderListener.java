/*
 * Adapts the callbacks of an order request into reply packets for the caller's DownloadCallback.
 * Each reply copies the request's id and tag so the answer can be matched to its request. A
 * failure carries the error code and message, and a success carries the decoded order bean.
 * Progress callbacks are ignored, and the request never reports itself as canceled.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsOrderBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns an order answer into reply packets. */
final class ProductsOrderListener implements HttpListener {

	final ProductsOrderClient client;
	private final ProductsOrderPacket packet;
	private final DownloadCallback callback;

	ProductsOrderListener(ProductsOrderClient client, ProductsOrderPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ProductsOrderReplyFailPacket reply = new ProductsOrderReplyFailPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		reply.errCode = errCode;
		reply.setMsg(msg);
		callback.onFail(reply);
	}

	@Override
	public final void onProgress(long current, long total) {
	}

	@Override
	public final void onSuccess(Object data) {
		ProductsOrderReplyOkPacket reply = new ProductsOrderReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The cast expects the request to pass a ProductsOrderBean to onSuccess; any other type
		// throws ClassCastException here.
		reply.productsOrderBean = (ProductsOrderBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
