/*
 * Adapts the HTTP listener callbacks of the chapter-list request into reply packets for the
 * caller's DownloadCallback. Each reply copies the request's id and tag so the caller can match it
 * to its request. A failure carries the error code and message, and a success carries the decoded
 * chapter list. Progress is ignored, and the request never reports itself as canceled.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueChapterListBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

/** Turns the chapters of a book into reply packets. */
final class BaoyueChapterListListener implements HttpListener {

	final BaoyueClient client;
	private final BaoyueChapterListPacket packet;
	private final DownloadCallback callback;

	BaoyueChapterListListener(BaoyueClient client, BaoyueChapterListPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		BaoyueChapterListReplyFailPacket reply = new BaoyueChapterListReplyFailPacket();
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
		BaoyueChapterListReplyOkPacket reply = new BaoyueChapterListReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The unchecked cast expects the List of chapter beans that BaoyueChapterList passes to
		// onSuccess; any other type would throw here.
		reply.mBaoyueChapterListBeans = (List<BaoyueChapterListBean>) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}
}
