/*
 * Made for each run of FenLeiSubjectListRequest (request type 2304); the reply returns to that
 * request's ExClient.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2308 on success, 2307 on failure.
 */
final class FenLeiSubjectListCallback implements DownloadCallback {
	final FenLeiSubjectListRequest task;

	FenLeiSubjectListCallback(FenLeiSubjectListRequest task) {
		this.task = task;
	}

	/**
	 * Success takes the higher number here, 2308 against 2307 for failure, the reverse of the
	 * collection and content callbacks.
	 */
	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2308, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2307, response);
	}
}
