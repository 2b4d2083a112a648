/*
 * Passes the outcome of a BaoyueSubjectListTask to that task's client: onSuccess raises event 1221
 * and onFail raises event 1222, and both pass the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class BaoyueSubjectListCallback implements DownloadCallback {
	final BaoyueSubjectListTask task;

	BaoyueSubjectListCallback(BaoyueSubjectListTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1221, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1222, response);
	}
}
