/*
 * Made for each run of ContentDownloadRequest (request type 1805); the reply returns to that
 * request's ExClient under an event number picked by outcome.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 1907 on success, 1908 on failure.
 */
final class ContentDownloadCallback implements DownloadCallback {
	/**
	 * Kept only to reach the client that queued the request; the reply packet is passed on as
	 * received.
	 */
	final ContentDownloadRequest task;

	ContentDownloadCallback(ContentDownloadRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1907, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1908, response);
	}
}
