/*
 * Made for each run of ContentPlayResourcesRequest (request type 1804); the reply returns to that
 * request's ExClient under an event number picked by outcome.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 1905 on success, 1906 on failure.
 */
final class ContentPlayResourcesCallback implements DownloadCallback {
	/**
	 * Kept only to reach the client that queued the request; the reply packet is passed on as
	 * received.
	 */
	final ContentPlayResourcesRequest task;

	ContentPlayResourcesCallback(ContentPlayResourcesRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1905, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1906, response);
	}
}
