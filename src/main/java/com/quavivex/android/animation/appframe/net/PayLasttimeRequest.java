package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.PaySuccessCallBackClient;
import com.quavivex.android.animation.communication.product.packet.PayLasttimePacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2218.
 */
final class PayLasttimeRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	PayLasttimeRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a PayLasttimePacket, or the cast throws ClassCastException.
		PaySuccessCallBackClient.getInstance().payLasttime((PayLasttimePacket) packet, new PayLasttimeCallback(PayLasttimeRequest.this));
	}
}
