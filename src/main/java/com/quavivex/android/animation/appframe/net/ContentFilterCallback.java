package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 1902 on success, 1901 on failure.
 */
final class ContentFilterCallback implements DownloadCallback {
	final ContentFilterRequest task;

	ContentFilterCallback(ContentFilterRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1902, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1901, response);
	}
}
