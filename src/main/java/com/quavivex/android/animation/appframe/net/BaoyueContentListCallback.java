/*
 * Passes the outcome of a BaoyueContentListTask to that task's client: onSuccess raises event 1227
 * and onFail raises event 1228, and both pass the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class BaoyueContentListCallback implements DownloadCallback {
	final BaoyueContentListTask task;

	BaoyueContentListCallback(BaoyueContentListTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1227, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1228, response);
	}
}
