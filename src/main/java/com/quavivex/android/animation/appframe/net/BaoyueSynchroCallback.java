/*
 * Relays the result of a Baoyue synchro download to its task's client: success raises event 1219
 * and failure raises 1220, each carrying the reply packet as received.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class BaoyueSynchroCallback implements DownloadCallback {
	
	final BaoyueSynchroTask task;
	
	BaoyueSynchroCallback(BaoyueSynchroTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket result) {
		task.client.eventNotify(1219, result);
	}

	@Override
	public final void onFail(ReplyPacket result) {
		task.client.eventNotify(
				1220, result);
	}

}
