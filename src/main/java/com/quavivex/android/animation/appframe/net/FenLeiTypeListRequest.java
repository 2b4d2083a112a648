package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.fenlei.FenLeiClient;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2305.
 */
final class FenLeiTypeListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	FenLeiTypeListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a FenLeiTypeListPacket, or the cast throws ClassCastException.
		FenLeiClient.getInstance().getFenLeiTypeList((FenLeiTypeListPacket) packet, new FenLeiTypeListCallback(FenLeiTypeListRequest.this));
	}
}
