/*
 * ExClient.send runs this on its thread pool for request type 2219. run casts the packet to
 * PluginInfoPacket, so any other packet throws ClassCastException. It then calls getPluginInfo on
 * the PluginInfoClient singleton with a callback that reports to this client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.plugin.PluginInfoClient;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class PluginInfoTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	PluginInfoTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		PluginInfoClient.getInstance().getPluginInfo((PluginInfoPacket) packet,new PluginInfoCallback(PluginInfoTask.this));
	}
}
