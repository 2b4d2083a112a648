/*
 * Wraps the HTTP result of a BaoyueIdPacket request in reply packets for a DownloadCallback. Both
 * outcomes copy the request's id and tag onto the reply, so the receiver can match it to its
 * request. A failure carries the error code and message, and a success carries the returned map.
 * Progress is ignored and the request never reports itself canceled.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.product.packet.BaoyueIdPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.Map;

/** Turns the monthly-package ids of a book into reply packets. */
final class QuavivexBaoyueIdListener implements HttpListener {

	final ProductsAuthClient client;
	private final BaoyueIdPacket packet;
	private final DownloadCallback callback;

	QuavivexBaoyueIdListener(ProductsAuthClient client, BaoyueIdPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		BaoyueIdReplyFailPacket reply = new BaoyueIdReplyFailPacket();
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
		BaoyueIdReplyOkPacket reply = new BaoyueIdReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The data must be a Map or this cast throws ClassCastException; its key and value types
		// are not checked.
		reply.baoyueMap = (Map<String, String>) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
