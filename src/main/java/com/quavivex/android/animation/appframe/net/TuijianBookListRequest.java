package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.tuijian.TuijianClient;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2302.
 */
final class TuijianBookListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	TuijianBookListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a TuijianBookListPacket, or the cast throws ClassCastException.
		TuijianClient.getInstance().getTuijianBookList((TuijianBookListPacket) packet, new TuijianBookListCallback(TuijianBookListRequest.this));
	}
}
