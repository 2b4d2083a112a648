/*
 * Runnable that sends its packet through the BaoyueClient singleton and passes in a callback bound
 * to this task, so the reply comes back to client through eventNotify.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.baoyue.BaoyueClient;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroPacket;
import com.quavivex.clientframe.packet.Packet;

final class BaoyueSynchroTask implements Runnable {
	
	final ExClient client;

	private final Packet packet;

	BaoyueSynchroTask(ExClient client, Packet packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The stored packet must be a BaoyueSynchroPacket; any other Packet type makes this cast
		// throw ClassCastException when run executes.
		BaoyueClient.getInstance().getBaoyueSynchro((BaoyueSynchroPacket) packet, new BaoyueSynchroCallback(this));
	}
}
