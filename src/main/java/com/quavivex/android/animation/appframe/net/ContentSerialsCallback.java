/*
 * Made for each run of ContentSerialsRequest (request type 1803); the reply returns to that
 * request's ExClient under an event number picked by outcome.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 1903 on success, 1904 on failure.
 */
final class ContentSerialsCallback implements DownloadCallback {
	/**
	 * Kept only to reach the client that queued the request; the reply packet is passed on as
	 * received.
	 */
	final ContentSerialsRequest task;

	ContentSerialsCallback(ContentSerialsRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1903, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1904, response);
	}
}
