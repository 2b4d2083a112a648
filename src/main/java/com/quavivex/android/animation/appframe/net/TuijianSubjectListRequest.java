package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.tuijian.TuijianClient;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2301.
 */
final class TuijianSubjectListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	TuijianSubjectListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a TuijianSubjectListPacket, or the cast throws ClassCastException.
		TuijianClient.getInstance().getTuijianSubjectList((TuijianSubjectListPacket) packet, new TuijianSubjectListCallback(TuijianSubjectListRequest.this));
	}
}
