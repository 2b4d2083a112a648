/*
 * ExClient.send runs this on its thread pool for request type 2214. run casts the packet to
 * BaoyueContentListPacket, so any other packet throws ClassCastException. It then calls
 * getBaoyueContentList on the BaoyueClient singleton with a callback that reports to this client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.baoyue.BaoyueClient;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class BaoyueContentListTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	BaoyueContentListTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		BaoyueClient.getInstance().getBaoyueContentList((BaoyueContentListPacket) packet,new BaoyueContentListCallback(BaoyueContentListTask.this));
	}
}
