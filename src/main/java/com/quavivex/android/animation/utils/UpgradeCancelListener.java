/*
 * Reacts when the upgrade dialog is cancelled: if the reply packet marks the upgrade as forced,
 * the app exits; otherwise nothing more happens.
 */
package com.quavivex.android.animation.utils;

import android.content.DialogInterface;

import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;

final class UpgradeCancelListener implements DialogInterface.OnCancelListener {
	private final VersionUpgradeReplyOkPacket packet;
	
	UpgradeCancelListener(VersionUpgradeReplyOkPacket packet) {
		this.packet = packet;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (packet.bean.isForce()) {
			CommonUtil.onExitSystem(true);
		}
	}
}
