/*
 * Passes the outcome of a BaoyueSubjectDetailTask to that task's client: onSuccess raises event
 * 1231 and onFail raises event 1232, and both pass the reply packet along unchanged.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class BaoyueSubjectDetailCallback implements DownloadCallback {
	final BaoyueSubjectDetailTask task;

	BaoyueSubjectDetailCallback(BaoyueSubjectDetailTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1231, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1232, response);
	}
}
