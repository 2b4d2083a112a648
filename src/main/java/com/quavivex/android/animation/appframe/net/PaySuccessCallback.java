package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2223 on success, 2224 on failure.
 */
final class PaySuccessCallback implements DownloadCallback {
	final PaySuccessRequest task;

	PaySuccessCallback(PaySuccessRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2223, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2224, response);
	}
}
