/*
 * Adapts the callbacks of the package-books request into reply packets for the caller's
 * DownloadCallback. Each reply copies the request's id and tag. A failure carries the error code
 * and message, and a success unwraps the bean so the reply keeps only its product list. Progress
 * is ignored, and the request never reports itself as canceled.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueSynchroBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns the books of a monthly package into reply packets. */
final class BaoyueSynchroListener implements HttpListener {

	final BaoyueClient client;
	private final BaoyueSynchroPacket packet;
	private final DownloadCallback callback;

	BaoyueSynchroListener(BaoyueClient client, BaoyueSynchroPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		BaoyueSynchroReplyFailPacket reply = new BaoyueSynchroReplyFailPacket();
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
		BaoyueSynchroReplyOkPacket reply = new BaoyueSynchroReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// Only the products list is passed on, and the bean's result code and description are
		// dropped, since BaoyueSynchro has already turned any non-"0" code into onFail.
		reply.mBaoyueSynchroBean = ((BaoyueSynchroBean) data).getProducts();
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
