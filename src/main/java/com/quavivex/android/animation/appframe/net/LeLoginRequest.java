package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.auth.AuthClient;
import com.quavivex.android.animation.communication.auth.packet.LeLoginPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 1701.
 */
final class LeLoginRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	LeLoginRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a LeLoginPacket, or the cast throws ClassCastException.
		AuthClient.getInstance().login4lectek((LeLoginPacket) packet, new LeLoginCallback(LeLoginRequest.this));
	}
}
