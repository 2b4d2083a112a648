/*
 * ExClient.send runs this on its thread pool for request type 2216. run casts the packet to
 * BaoyueSubjectDetailPacket, so any other packet throws ClassCastException. It then calls
 * getBaoyueSubjectDetail on the BaoyueClient singleton with a callback that reports to this
 * client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.baoyue.BaoyueClient;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class BaoyueSubjectDetailTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	BaoyueSubjectDetailTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		BaoyueClient.getInstance().getBaoyueSubjectDetail((BaoyueSubjectDetailPacket) packet,new BaoyueSubjectDetailCallback(BaoyueSubjectDetailTask.this));
	}
}
