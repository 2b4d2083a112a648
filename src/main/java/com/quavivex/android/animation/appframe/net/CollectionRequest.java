package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.collection.CollectionClient;
import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2208.
 */
final class CollectionRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	CollectionRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a CollectionPacket, or the cast throws ClassCastException.
		CollectionClient.getInstance().collection((CollectionPacket) packet, new CollectionCallback(CollectionRequest.this));
	}
}
