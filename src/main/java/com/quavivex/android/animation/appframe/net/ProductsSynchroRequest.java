package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.ProductsSynchroClient;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2203. ExClientEventCallback reports the result.
 */
final class ProductsSynchroRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ProductsSynchroRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ProductsSynchroPacket, or the cast throws ClassCastException.
		ProductsSynchroClient.getInstance().getProductsSynchro((ProductsSynchroPacket) packet, new ExClientEventCallback(ProductsSynchroRequest.this));
	}
}
