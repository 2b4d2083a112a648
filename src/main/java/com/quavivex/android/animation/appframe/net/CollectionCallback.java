package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2215 on success, 2216 on failure.
 */
final class CollectionCallback implements DownloadCallback {
	final CollectionRequest task;

	CollectionCallback(CollectionRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2215, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2216, response);
	}
}
