/*
 * Relays the outcome of a products order-relation request to its task's client, as event 2207 on
 * success or 2208 on failure, with the reply packet attached.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class ProductsOrderRelationCallback implements DownloadCallback {

	final ProductsOrderRelationTask task;

	ProductsOrderRelationCallback(ProductsOrderRelationTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket result) {
		task.client.eventNotify(
				2207,
				result);
	}

	@Override
	public final void onFail(ReplyPacket result) {
		task.client.eventNotify(
				2208,
				result);
	}

}
