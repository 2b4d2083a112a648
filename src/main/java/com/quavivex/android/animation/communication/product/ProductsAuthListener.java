/*
 * Adapts the callbacks of a billing-check request into reply packets for the caller's
 * DownloadCallback. Each reply copies the request's id and tag so the caller can match it to its
 * request. A failure carries the error code and message. A success carries the decoded auth bean
 * together with the content id from the request. Progress is ignored, and the request never
 * reports itself as canceled.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsAuthBean;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns a billing check answer into reply packets. */
final class ProductsAuthListener implements HttpListener {

	final ProductsAuthClient client;
	private final ProductsAuthPacket packet;
	private final DownloadCallback callback;

	ProductsAuthListener(ProductsAuthClient client, ProductsAuthPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ProductsAuthReplyFailPacket reply = new ProductsAuthReplyFailPacket();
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
		ProductsAuthReplyOkPacket reply = new ProductsAuthReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The content id is taken from the request, not from the answer, so the caller learns
		// which content the check was for.
		reply.contentId = packet.content_id;
		reply.productsAuthBean = (ProductsAuthBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
