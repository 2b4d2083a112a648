package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2235 on success, 2236 on failure.
 */
final class PayLasttimeCallback implements DownloadCallback {
	final PayLasttimeRequest task;

	PayLasttimeCallback(PayLasttimeRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2235, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2236, response);
	}
}
