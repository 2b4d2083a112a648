/*
 * Made for each run of FenLeiTypeListRequest (request type 2305); the reply returns to that
 * request's ExClient.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2310 on success, 2309 on failure.
 */
final class FenLeiTypeListCallback implements DownloadCallback {
	final FenLeiTypeListRequest task;

	FenLeiTypeListCallback(FenLeiTypeListRequest task) {
		this.task = task;
	}

	/**
	 * Success takes the higher number here, 2310 against 2309 for failure, the reverse of the
	 * collection and content callbacks.
	 */
	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2310, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2309, response);
	}
}
