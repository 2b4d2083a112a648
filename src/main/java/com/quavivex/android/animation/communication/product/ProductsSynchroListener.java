/*
 * Adapts the callbacks of a product-list request into reply packets for the caller's
 * DownloadCallback. Each reply copies the request's id and tag so the caller can match it to its
 * request. A failure carries the error code and message, and a success carries the decoded product
 * bean. Progress is ignored, and the request never reports itself as canceled.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsSynchroBean;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns the product list into reply packets. */
final class ProductsSynchroListener implements HttpListener {

	final ProductsSynchroClient client;
	private final ProductsSynchroPacket packet;
	private final DownloadCallback callback;

	ProductsSynchroListener(ProductsSynchroClient client, ProductsSynchroPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ProductsSynchroReplyFailPacket reply = new ProductsSynchroReplyFailPacket();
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
		ProductsSynchroReplyOkPacket reply = new ProductsSynchroReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The cast expects the request to pass a ProductsSynchroBean to onSuccess; any other type
		// throws ClassCastException and the callback is never reached.
		reply.productsSynchroBean = (ProductsSynchroBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
