package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.ProductsOrderClient;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2202.
 */
final class ProductsOrderRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ProductsOrderRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ProductsOrderPacket, or the cast throws ClassCastException.
		ProductsOrderClient.getInstance().getProductsOrder((ProductsOrderPacket) packet, new ProductsOrderCallback(ProductsOrderRequest.this));
	}
}
