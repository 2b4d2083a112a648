package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2201 on success, 2202 on failure.
 */
final class ProductsAuthCallback implements DownloadCallback {
	final ProductsAuthRequest task;

	ProductsAuthCallback(ProductsAuthRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2201, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2202, response);
	}
}
