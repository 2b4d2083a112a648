/*
 * Adapts the callbacks of an order-relation request into reply packets for the caller's
 * DownloadCallback. Each reply copies the request's id and tag so the caller can match it to its
 * request. A failure carries the error code and message. A success carries the decoded relation
 * bean plus the request's bShowBaoyue flag. Progress is ignored, and the request never reports
 * itself as canceled.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsOrderRelationBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns the order relations into reply packets. */
final class ProductsOrderRelationListener implements HttpListener {

	final ProductsOrderRelationClient client;
	private final ProductsOrderRelationPacket packet;
	private final DownloadCallback callback;

	ProductsOrderRelationListener(ProductsOrderRelationClient client, ProductsOrderRelationPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ProductsOrderRelationReplyFailPacket reply = new ProductsOrderRelationReplyFailPacket();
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
		ProductsOrderRelationReplyOkPacket reply = new ProductsOrderRelationReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// bOnlyMonth echoes the request's bShowBaoyue flag, so whoever handles the reply gets the
		// flag back with the answer and need not keep the request.
		reply.bOnlyMonth = packet.bShowBaoyue;
		reply.mProductsOrderRelationBean = (ProductsOrderRelationBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
