/*
 * Turns the HttpListener outcome of a ContentDownload request into reply packets for the caller's
 * DownloadCallback. Both packets carry the request id and the content_id as subContentId, so a
 * caller with several downloads in flight can tell them apart. Failure packets also carry the
 * message given to onFail.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.bean.ContentDownloadBean;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class ContentDownloadCallback implements HttpListener {

	final ContentDownloadClient client;
	private final ContentDownloadPacket packet;
	private final DownloadCallback callback;

	ContentDownloadCallback(ContentDownloadClient client, ContentDownloadPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ContentDownloadReplyFailPacket replyPacket = new ContentDownloadReplyFailPacket();
		replyPacket.id = packet.id;
		// errCode is the server's res_code, or -1 when the reply could not be read or parsed.
		replyPacket.errCode = errCode;
		replyPacket.subContentId = packet.content_id;
		// The server message is passed on to the caller.
		replyPacket.setMsg(msg);
		callback.onFail(replyPacket);

	}

	@Override
	public final void onProgress(long current, long total) {
	}

	@Override
	public final void onSuccess(Object result) {
		ContentDownloadReplyOkPacket replyPacket = new ContentDownloadReplyOkPacket();
		replyPacket.id = packet.id;
		// ContentDownload.response calls onSuccess only with a ContentDownloadBean, so this cast
		// matches that caller.
		replyPacket.contentDownloadBean = (ContentDownloadBean) result;
		replyPacket.subContentId = packet.content_id;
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
