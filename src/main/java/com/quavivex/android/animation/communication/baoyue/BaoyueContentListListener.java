/*
 * Adapts the HTTP listener callbacks of the page-list request into reply packets for the caller's
 * DownloadCallback. Each reply copies the request's id and tag so the answer can be matched to its
 * request. A failure carries the error code and message, and a success carries the decoded page
 * list. Progress callbacks are ignored, and the request never reports itself as canceled.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueContentListBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

/** Turns the pages of a chapter into reply packets. */
final class BaoyueContentListListener implements HttpListener {

	final BaoyueClient client;
	private final BaoyueContentListPacket packet;
	private final DownloadCallback callback;

	BaoyueContentListListener(BaoyueClient client, BaoyueContentListPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		BaoyueContentListReplyFailPacket reply = new BaoyueContentListReplyFailPacket();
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
		BaoyueContentListReplyOkPacket reply = new BaoyueContentListReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The unchecked cast expects the List of page beans that BaoyueContentList passes to
		// onSuccess; any other type would throw here.
		reply.mBaoyueContentListBeans = (List<BaoyueContentListBean>) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
