/*
 * Passes the outcome of a VersionUpgradeTask to that task's client: onSuccess raises event 1229
 * and onFail raises event 1230, and both pass the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class VersionUpgradeCallback implements DownloadCallback {
	final VersionUpgradeTask task;

	VersionUpgradeCallback(VersionUpgradeTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1229, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1230, response);
	}
}
