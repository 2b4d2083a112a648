/*
 * Adapts the HTTP listener callbacks of the package-detail request into reply packets for the
 * caller's DownloadCallback. Each reply copies the request's id and tag so the caller can match it
 * to its request. A failure carries the error code and message, and a success carries the single
 * detail bean. Progress is ignored, and the request never reports itself as canceled.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueSubjectDetailBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailReplyFailPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns the detail of a monthly package into reply packets. */
final class BaoyueSubjectDetailListener implements HttpListener {

	final BaoyueClient client;
	private final BaoyueSubjectDetailPacket packet;
	private final DownloadCallback callback;

	BaoyueSubjectDetailListener(BaoyueClient client, BaoyueSubjectDetailPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		BaoyueSubjectDetailReplyFailPacket reply = new BaoyueSubjectDetailReplyFailPacket();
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
		BaoyueSubjectDetailOkPacket reply = new BaoyueSubjectDetailOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The cast expects the single detail bean that BaoyueSubjectDetail passes to onSuccess;
		// any other type would throw ClassCastException.
		reply.baoyueSubjectDetailBean = (BaoyueSubjectDetailBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
