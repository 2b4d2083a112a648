package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 1701 on success, 1702 on failure.
 */
final class LeLoginCallback implements DownloadCallback {
	final LeLoginRequest task;

	LeLoginCallback(LeLoginRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1701, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1702, response);
	}
}
