/*
 * Wraps the HttpListener outcome of a GetContentFilter request into reply packets for the caller's
 * DownloadCallback. Each packet carries the request id for matching. A failure passes on only the
 * error code. A success passes on the parsed list of ContentFilterBean without copying it.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

final class GetContentFilterCallback implements HttpListener {

	final GetContentFilterClient client;
	private final ContentFilterPacket packet;
	private final DownloadCallback callback;

	GetContentFilterCallback(GetContentFilterClient client, ContentFilterPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ContentFilterReplyFailPacket replyPacket = new ContentFilterReplyFailPacket();
		replyPacket.id = packet.id;
		// errCode is -1 whenever the search reply could not be parsed.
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
		ContentFilterReplyOkPacket replyPacket = new ContentFilterReplyOkPacket();
		replyPacket.id = packet.id;
		// The cast is unchecked and relies on GetContentFilter passing a List of
		// ContentFilterBean.
		replyPacket.contentFilterBeanList = (List) result;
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
