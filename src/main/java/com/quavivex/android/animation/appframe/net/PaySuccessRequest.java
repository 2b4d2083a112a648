package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.product.PaySuccessCallBackClient;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2212.
 */
final class PaySuccessRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	PaySuccessRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a PaySuccessCallBackPacket, or the cast throws ClassCastException.
		PaySuccessCallBackClient.getInstance().paySuccessCallBack((PaySuccessCallBackPacket) packet, new PaySuccessCallback(PaySuccessRequest.this));
	}
}
