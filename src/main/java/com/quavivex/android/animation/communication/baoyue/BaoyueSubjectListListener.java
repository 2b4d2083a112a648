/*
 * Adapts the HTTP listener callbacks of the package-list request into reply packets for the
 * caller's DownloadCallback. Each reply copies the request's id and tag so the answer can be
 * matched to its request. A failure carries the error code and message, and a success carries the
 * decoded list of subject beans. Progress is ignored, and the request never reports itself as
 * canceled.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueSubjectListBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

/** Turns the monthly-package list into reply packets. */
final class BaoyueSubjectListListener implements HttpListener {

	final BaoyueClient client;
	private final BaoyueSubjectListPacket packet;
	private final DownloadCallback callback;

	BaoyueSubjectListListener(BaoyueClient client, BaoyueSubjectListPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		BaoyueSubjectListReplyFailPacket reply = new BaoyueSubjectListReplyFailPacket();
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
		BaoyueSubjectListReplyOkPacket reply = new BaoyueSubjectListReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The unchecked cast expects the List of subject beans that BaoyueSubjectList passes to
		// onSuccess; any other type would throw here.
		reply.mBaoyueSubjectListBean = (List<BaoyueSubjectListBean>) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
