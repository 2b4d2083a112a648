package com.quavivex.android.animation.ui.set;

import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Callbacks for the two upgrade replies; UserSetActivity acts only on the ok one.
 */
public interface VersionUpgradeBusiness$VersionUpgradeBusinessEventListener extends EventListener {

	public void onVersionUpgradeOk(VersionUpgradeReplyOkPacket packet);
	public void onVersonUpgradeFail(VersionUpgradeReplyFailPacket packet);
}
