/*
 * Runnable that sends its packet through the ProductsOrderUnsubscribeClient singleton with a
 * callback tied to this task, so the reply reaches client as event 2209 or 2210.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.ProductsOrderUnsubscribeClient;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.clientframe.packet.Packet;

final class ProductsOrderUnsubscribeTask implements Runnable {

	final ExClient client;
	private final Packet packet;

	ProductsOrderUnsubscribeTask(ExClient client, Packet packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// Callers must pass a ProductsOrderUnsubscribePacket, because the cast below fails for any
		// other Packet at run time.
		ProductsOrderUnsubscribeClient.getInstance()
				.getProductsOrderUnsubscribe(
						(ProductsOrderUnsubscribePacket) packet,
						new ProductsOrderUnsubscribeCallback(this));
	}
}
