/*
 * Made for each run of PaiHangBookListRequest (request type 2303); the reply returns to that
 * request's ExClient under an event number picked by outcome.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2305 on success, 2306 on failure.
 */
final class PaiHangBookListCallback implements DownloadCallback {
	/**
	 * Kept only to reach the client that queued the request; the reply packet is passed on as
	 * received.
	 */
	final PaiHangBookListRequest task;

	PaiHangBookListCallback(PaiHangBookListRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2305, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2306, response);
	}
}
