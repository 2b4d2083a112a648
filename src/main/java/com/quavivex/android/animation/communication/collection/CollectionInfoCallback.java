/*
 * Turns the HttpListener events of a CollectionInfo request into reply packets for the caller's
 * DownloadCallback. Each packet is stamped with the id of the request packet, so the caller can
 * match a reply to its request. A failure passes on only the error code; the msg argument is not
 * copied into the packet.
 */
package com.quavivex.android.animation.communication.collection;

import com.quavivex.android.animation.bean.CollectionBean;
import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class CollectionInfoCallback implements HttpListener {

	final CollectionClient client;
	private final CollectionPacket packet;
	private final DownloadCallback callback;

	CollectionInfoCallback(CollectionClient client, CollectionPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		CollectionReplyFailPacket replyPacket = new CollectionReplyFailPacket();
		replyPacket.id = packet.id;
		replyPacket.errCode = errCode;
		callback.onFail(replyPacket);

	}

	/**
	 * Progress events are ignored.
	 */
	@Override
	public final void onProgress(long current, long total) {
	}

	@Override
	public final void onSuccess(Object result) {
		// The cast expects a CollectionBean, which is what CollectionInfo.response passes. Any
		// other type would throw a ClassCastException here.
		CollectionReplyOkPacket replyPacket = new CollectionReplyOkPacket();
		replyPacket.id = packet.id;
		replyPacket.collectionBean = (CollectionBean) result;
		callback.onSuccess(replyPacket);
	}

	/**
	 * Always false, so this listener never reports the request as canceled.
	 */
	@Override
	public final boolean isCanceled() {
		return false;
	}
}
