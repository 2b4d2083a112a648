package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.ProductsAuthClient;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2201.
 */
final class ProductsAuthRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ProductsAuthRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ProductsAuthPacket, or the cast throws ClassCastException.
		ProductsAuthClient.getInstance().getProductsAuth((ProductsAuthPacket) packet, new ProductsAuthCallback(ProductsAuthRequest.this));
	}
}
