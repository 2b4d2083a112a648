package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2241 on success, 2242 on failure.
 */
final class ActivityInfoCallback implements DownloadCallback {
	final ActivityInfoRequest task;

	ActivityInfoCallback(ActivityInfoRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2241, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2242, response);
	}
}
