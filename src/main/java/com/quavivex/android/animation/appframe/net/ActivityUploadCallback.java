/*
 * Passes the outcome of an ActivityUploadTask to that task's client: onSuccess raises event 2239
 * and onFail raises event 2240, and both pass the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class ActivityUploadCallback implements DownloadCallback {
	final ActivityUploadTask task;

	ActivityUploadCallback(ActivityUploadTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2239, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2240, response);
	}
}
