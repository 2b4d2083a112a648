package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.zuixin.ZuiXinClient;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2306.
 */
final class ZuiXinBookListRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ZuiXinBookListRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ZuiXinBookListPacket, or the cast throws ClassCastException.
		ZuiXinClient.getInstance().getZuiXinBookList((ZuiXinBookListPacket) packet, new ZuiXinBookListCallback(ZuiXinBookListRequest.this));
	}
}
