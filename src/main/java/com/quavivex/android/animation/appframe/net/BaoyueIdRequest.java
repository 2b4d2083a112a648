package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.ProductsAuthClient;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2217.
 */
final class BaoyueIdRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	BaoyueIdRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a BaoyueIdPacket, or the cast throws ClassCastException.
		ProductsAuthClient.getInstance().getBaoyueId((BaoyueIdPacket) packet, new BaoyueIdCallback(BaoyueIdRequest.this));
	}
}
