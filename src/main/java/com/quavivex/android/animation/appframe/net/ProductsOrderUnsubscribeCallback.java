/*
 * Relays the outcome of a products order-unsubscribe request to its task's client: success raises
 * event 2209 and failure raises 2210, each carrying the reply packet.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class ProductsOrderUnsubscribeCallback implements DownloadCallback {

	final ProductsOrderUnsubscribeTask task;

	ProductsOrderUnsubscribeCallback(ProductsOrderUnsubscribeTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket result) {
		task.client.eventNotify(
				2209,
				result);
	}

	@Override
	public final void onFail(ReplyPacket result) {
		task.client
				.eventNotify(
						2210,
						result);
	}

}
