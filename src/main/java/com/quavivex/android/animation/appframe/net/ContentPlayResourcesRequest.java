package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.content.ContentPlayResourcesClient;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 1804.
 */
final class ContentPlayResourcesRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ContentPlayResourcesRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ContentPlayResourcesPacket, or the cast throws ClassCastException.
		ContentPlayResourcesClient.getInstance().getContentPlayResources((ContentPlayResourcesPacket) packet, new ContentPlayResourcesCallback(ContentPlayResourcesRequest.this));
	}
}
