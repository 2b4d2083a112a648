package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2211 on success, 2212 on failure.
 */
final class UserBookInfoCallback implements DownloadCallback {
	final UserBookInfoRequest task;

	UserBookInfoCallback(UserBookInfoRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2211, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2212, response);
	}
}
