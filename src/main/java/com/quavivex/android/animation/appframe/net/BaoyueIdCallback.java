package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2233 on success, 2234 on failure.
 */
final class BaoyueIdCallback implements DownloadCallback {
	final BaoyueIdRequest task;

	BaoyueIdCallback(BaoyueIdRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2233, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2234, response);
	}
}
