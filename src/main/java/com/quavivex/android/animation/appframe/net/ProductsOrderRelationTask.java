/*
 * Runnable that sends its packet through the ProductsOrderRelationClient singleton with a callback
 * bound to this task, so the answer reaches client as event 2207 or 2208.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.ProductsOrderRelationClient;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;
import com.quavivex.clientframe.packet.Packet;

final class ProductsOrderRelationTask implements Runnable {
	
	final ExClient client;

	private final Packet packet;

	ProductsOrderRelationTask(ExClient client, Packet packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet is cast to ProductsOrderRelationPacket here, so the constructor must be given
		// that type.
		ProductsOrderRelationClient.getInstance().getProductsOrderRelation(
				(ProductsOrderRelationPacket) packet, new ProductsOrderRelationCallback(this));
	}

}
