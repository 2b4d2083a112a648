/*
 * Adapts the callbacks of an unsubscribe request into reply packets for the caller's
 * DownloadCallback. Each reply copies the request's id and tag so the answer can be matched to its
 * request. A failure carries the error code and message, and a success carries the decoded
 * unsubscribe bean. Progress callbacks are ignored, and the request never reports itself as
 * canceled.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsOrderUnsubscribeBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns an unsubscribe answer into reply packets. */
final class ProductsOrderUnsubscribeListener implements HttpListener {

	final ProductsOrderUnsubscribeClient client;
	private final ProductsOrderUnsubscribePacket packet;
	private final DownloadCallback callback;

	ProductsOrderUnsubscribeListener(ProductsOrderUnsubscribeClient client, ProductsOrderUnsubscribePacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ProductsOrderUnsubscribeReplyFailPacket reply = new ProductsOrderUnsubscribeReplyFailPacket();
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
		ProductsOrderUnsubscribeReplyOkPacket reply = new ProductsOrderUnsubscribeReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The cast expects the request to pass a ProductsOrderUnsubscribeBean to onSuccess; any
		// other type throws ClassCastException before the callback is reached.
		reply.mProductsOrderUnsubscribeBean = (ProductsOrderUnsubscribeBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
