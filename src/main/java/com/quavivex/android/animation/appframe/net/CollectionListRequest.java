package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.collection.CollectionClient;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2209.
 */
final class CollectionListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	CollectionListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a GetCollectionPacket, or the cast throws ClassCastException.
		CollectionClient.getInstance().GetColletionList((GetCollectionPacket) packet, new CollectionListCallback(CollectionListRequest.this));
	}
}
