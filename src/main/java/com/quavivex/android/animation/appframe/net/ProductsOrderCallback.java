package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2203 on success, 2204 on failure.
 */
final class ProductsOrderCallback implements DownloadCallback {
	final ProductsOrderRequest task;

	ProductsOrderCallback(ProductsOrderRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2203, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2204, response);
	}
}
