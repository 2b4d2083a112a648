/*
 * ExClient.send runs this on its thread pool for request type 2215. run casts the packet to
 * VersionUpgradePacket, so any other packet throws ClassCastException. It then calls
 * versionUpgrade on the VersionUpgradeClient singleton with a callback that reports to this
 * client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.upgrade.VersionUpgradeClient;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class VersionUpgradeTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	VersionUpgradeTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		VersionUpgradeClient.getInstance().versionUpgrade((VersionUpgradePacket) packet,new VersionUpgradeCallback(VersionUpgradeTask.this));
	}
}
