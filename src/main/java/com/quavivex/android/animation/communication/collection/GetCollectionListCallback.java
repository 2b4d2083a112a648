/*
 * Maps the HttpListener events of a GetCollectionList request onto reply packets for the caller's
 * DownloadCallback. Each packet carries the id of the request packet so the caller can pair it
 * with its request. Failure packets hold only the error code, and the msg argument is not passed
 * on.
 */
package com.quavivex.android.animation.communication.collection;

import com.quavivex.android.animation.bean.GetCollectionListBean;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class GetCollectionListCallback implements HttpListener {

	final CollectionClient client;
	private final GetCollectionPacket packet;
	private final DownloadCallback callback;

	GetCollectionListCallback(CollectionClient client, GetCollectionPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		GetCollectionReplyFailPacket replyPacket = new GetCollectionReplyFailPacket();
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
		// The cast expects a GetCollectionListBean, which is what GetCollectionList.response
		// passes.
		GetCollectionReplyOk replyPacket = new GetCollectionReplyOk();
		replyPacket.id = packet.id;
		replyPacket.mCollectionListBean = (GetCollectionListBean) result;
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
