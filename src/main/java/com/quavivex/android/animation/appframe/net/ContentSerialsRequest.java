package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.content.ContentSerialsClient;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 1803.
 */
final class ContentSerialsRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ContentSerialsRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ContentSerialsPacket, or the cast throws ClassCastException.
		ContentSerialsClient.getInstance().getContentSerials((ContentSerialsPacket) packet, new ContentSerialsCallback(ContentSerialsRequest.this));
	}
}
