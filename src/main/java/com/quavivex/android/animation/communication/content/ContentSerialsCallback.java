/*
 * Adapts the HttpListener outcome of a ContentSerials request into reply packets for the caller's
 * DownloadCallback. Each packet carries the id of the request packet so the caller can match it. A
 * failure comes with an errCode that is either the server's res_code or -1 for an unreadable
 * reply.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.bean.ContentsSerialsBean;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class ContentSerialsCallback implements HttpListener {

	final ContentSerialsClient client;
	private final ContentSerialsPacket packet;
	private final DownloadCallback callback;

	ContentSerialsCallback(ContentSerialsClient client, ContentSerialsPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ContentSerialsReplyFailPacket replyPacket = new ContentSerialsReplyFailPacket();
		replyPacket.id = packet.id;
		// Both the error code and the message are passed on.
		replyPacket.errCode = errCode;
		replyPacket.setErrStr(msg);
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
		// The reply takes only the id from the request packet; the paging values are not copied.
		ContentSerialsReplyOkPacket replyPacket = new ContentSerialsReplyOkPacket();
		replyPacket.id = packet.id;
		// The cast relies on ContentSerials.response passing a ContentsSerialsBean.
		replyPacket.contentsSerialsBean = (ContentsSerialsBean) result;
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
