/*
 * Receives the outcome of the book list fetch that TuijianBookListRequest starts through
 * TuijianClient, and forwards the reply packet unchanged to that request's ExClient as an event.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2303 on success, 2304 on failure.
 */
final class TuijianBookListCallback implements DownloadCallback {
	/**
	 * Only its client field is read, so each event reaches the ExClient that ran the request.
	 */
	final TuijianBookListRequest task;

	TuijianBookListCallback(TuijianBookListRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2303, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2304, response);
	}
}
