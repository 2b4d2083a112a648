package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.bookinfo.GetBookInfoClient;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2206.
 */
final class UserBookInfoRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	UserBookInfoRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a GetBookInfoPacket, or the cast throws ClassCastException.
		GetBookInfoClient.getInstance().getUserBookInfo((GetBookInfoPacket) packet, new UserBookInfoCallback(UserBookInfoRequest.this));
	}
}
