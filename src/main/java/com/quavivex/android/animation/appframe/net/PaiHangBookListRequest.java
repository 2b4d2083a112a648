package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.paihang.PaiHangClient;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2303.
 */
final class PaiHangBookListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	PaiHangBookListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a PaiHangBookListPacket, or the cast throws ClassCastException.
		PaiHangClient.getInstance().getTuijianBookList((PaiHangBookListPacket) packet, new PaiHangBookListCallback(PaiHangBookListRequest.this));
	}
}
