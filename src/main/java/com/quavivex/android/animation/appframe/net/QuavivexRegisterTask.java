/*
 * Runnable that sends its packet to AuthClient's register4lectek with a callback bound to this
 * task; the packet must be a LeRegistPacket, or the cast fails inside run.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.auth.AuthClient;
import com.quavivex.android.animation.communication.auth.packet.LeRegistPacket;
import com.quavivex.clientframe.packet.Packet;

final class QuavivexRegisterTask implements Runnable {
	final ExClient client;
	private final Packet packet;

	QuavivexRegisterTask(ExClient client, Packet packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		AuthClient.getInstance().register4lectek((LeRegistPacket) packet,
				new QuavivexRegisterCallback(this));
	}

}
