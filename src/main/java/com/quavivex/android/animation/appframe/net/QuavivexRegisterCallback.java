/*
 * Relays the result of a registration request to its task's client, raising event 1601 on success
 * and 1602 on failure, each with the reply packet attached.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class QuavivexRegisterCallback implements DownloadCallback {

	final QuavivexRegisterTask task;

	QuavivexRegisterCallback(QuavivexRegisterTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket result) {
		task.client.eventNotify(1601,
				result);
	}

	@Override
	public final void onFail(ReplyPacket result) {
		task.client.eventNotify(
				1602, result);
	}

}
