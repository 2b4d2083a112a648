/*
 * Passes the outcome of a BaoyueChapterListTask to that task's client: onSuccess raises event 1225
 * and onFail raises event 1226, and both pass the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class BaoyueChapterListCallback implements DownloadCallback {
	final BaoyueChapterListTask task;

	BaoyueChapterListCallback(BaoyueChapterListTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(1225, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(1226, response);
	}
}
