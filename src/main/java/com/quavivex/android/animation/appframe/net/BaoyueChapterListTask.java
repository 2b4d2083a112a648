/*
 * ExClient.send runs this on its thread pool for request type 2213. run casts the packet to
 * BaoyueChapterListPacket, so any other packet throws ClassCastException. It then calls
 * getBaoyueChapterList on the BaoyueClient singleton with a callback that reports to this client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.baoyue.BaoyueClient;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class BaoyueChapterListTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	BaoyueChapterListTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		BaoyueClient.getInstance().getBaoyueChapterList((BaoyueChapterListPacket) packet,new BaoyueChapterListCallback(BaoyueChapterListTask.this));
	}
}
