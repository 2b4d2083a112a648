/*
 * Receives the outcome of the subject list fetch that TuijianSubjectListRequest starts through
 * TuijianClient, and forwards the reply packet unchanged to that request's ExClient as an event.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2301 on success, 2302 on failure.
 */
final class TuijianSubjectListCallback implements DownloadCallback {
	/**
	 * Only its client field is read, so each event reaches the ExClient that ran the request.
	 */
	final TuijianSubjectListRequest task;

	TuijianSubjectListCallback(TuijianSubjectListRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2301, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2302, response);
	}
}
