/*
 * Made for each run of CollectionListRequest (request type 2209); the reply goes back to that
 * request's ExClient under an event number chosen by the outcome.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2217 on success, 2218 on failure.
 */
final class CollectionListCallback implements DownloadCallback {
	/**
	 * Kept only to reach the client that queued the request; the reply packet is passed on as
	 * received.
	 */
	final CollectionListRequest task;

	CollectionListCallback(CollectionListRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2217, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2218, response);
	}
}
