/*
 * ExClient.send runs this on its thread pool for request type 1501. run casts the packet to
 * LoginPacket, so any other packet throws ClassCastException. It then passes the packet to
 * AuthClient's use_identifier with a NotifyCallback that wraps this task.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.auth.AuthClient;
import com.quavivex.android.animation.communication.auth.packet.LoginPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class LoginTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	LoginTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		AuthClient.getInstance().use_identifier((LoginPacket) packet,
				new NotifyCallback(LoginTask.this));
	}

}
