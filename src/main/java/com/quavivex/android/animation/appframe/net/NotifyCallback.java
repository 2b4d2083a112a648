package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the login (use_identifier) result back through the client: event 1501 on success, 1502
 * on failure.
 */
final class NotifyCallback implements DownloadCallback {
	final LoginTask task;

	NotifyCallback(LoginTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1501, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1502, response);
	}
}
