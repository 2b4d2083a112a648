package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 1801 on success, 1802 on failure.
 */
final class UserInfoCallback implements DownloadCallback {
	final UserInfoRequest task;

	UserInfoCallback(UserInfoRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1801, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1802, response);
	}
}
