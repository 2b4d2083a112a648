/*
 * Converts the HttpListener result of a ContentPlayResources request into reply packets for the
 * caller's DownloadCallback, tagging each packet with the request id. The content id travels in
 * different fields: subContentId on failure and content_id on success. The failure message is not
 * copied into the packet.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.bean.ContentPlayResourcesBean;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class ContentPlayResourcesCallback implements HttpListener {

	final ContentPlayResourcesClient client;
	private final ContentPlayResourcesPacket packet;
	private final DownloadCallback callback;

	ContentPlayResourcesCallback(ContentPlayResourcesClient client, ContentPlayResourcesPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ContentPlayResourcesReplyFailPacket replyPacket = new ContentPlayResourcesReplyFailPacket();
		replyPacket.id = packet.id;
		// errCode is the server's res_code, or -1 when the reply could not be parsed.
		replyPacket.errCode = errCode;
		replyPacket.subContentId = packet.content_id;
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
		ContentPlayResourcesReplyOkPacket replyPacket = new ContentPlayResourcesReplyOkPacket();
		replyPacket.id = packet.id;
		replyPacket.content_id = packet.content_id;
		// The cast expects a ContentPlayResourcesBean, which is what ContentPlayResources.response
		// passes.
		replyPacket.contentResourcesBean = (ContentPlayResourcesBean) result;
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
