/*
 * Delivers a failed version-upgrade reply to the listener, cast to the fail packet type, but only
 * when the business's isNotify accepts the packet and listener pair.
 */
package com.quavivex.android.animation.ui.set;

import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class VersionUpgradeFailHandler implements EventHandle {
	final VersionUpgradeBusiness business;

	VersionUpgradeFailHandler(VersionUpgradeBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet packet, EventListener listener) {
		// Both casts are unchecked, so isNotify must only pass upgrade listeners and fail packets.
		if (business.isNotify(packet, listener)) {
			((VersionUpgradeBusiness.VersionUpgradeBusinessEventListener) listener).onVersonUpgradeFail((VersionUpgradeReplyFailPacket) packet);
		}
	}
}
