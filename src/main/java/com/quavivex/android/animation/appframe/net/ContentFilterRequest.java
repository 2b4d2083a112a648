package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.content.GetContentFilterClient;
import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 1802.
 */
final class ContentFilterRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ContentFilterRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ContentFilterPacket, or the cast throws ClassCastException.
		GetContentFilterClient.getInstance().getContentFilter((ContentFilterPacket) packet, new ContentFilterCallback(ContentFilterRequest.this));
	}
}
