/*
 * ExClient.send runs this on its thread pool for request type 2211. run casts the packet to
 * BaoyueSubjectListPacket, so any other packet throws ClassCastException. It then calls
 * getBaoyueSubjectList on the BaoyueClient singleton with a callback that reports to this client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.baoyue.BaoyueClient;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class BaoyueSubjectListTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	BaoyueSubjectListTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		BaoyueClient.getInstance().getBaoyueSubjectList((BaoyueSubjectListPacket) packet,new BaoyueSubjectListCallback(BaoyueSubjectListTask.this));
	}
}
