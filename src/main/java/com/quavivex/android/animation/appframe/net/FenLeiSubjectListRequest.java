package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.fenlei.FenLeiClient;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2304.
 */
final class FenLeiSubjectListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	FenLeiSubjectListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a FenLeiSubjectListPacket, or the cast throws ClassCastException.
		FenLeiClient.getInstance().getFenLeiSubjectList((FenLeiSubjectListPacket) packet, new FenLeiSubjectListCallback(FenLeiSubjectListRequest.this));
	}
}
