/*
 * Passes the outcome of a PluginInfoTask to that task's client: onSuccess raises event 2237 and
 * onFail raises event 2238, and both pass the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class PluginInfoCallback implements DownloadCallback {
	final PluginInfoTask task;

	PluginInfoCallback(PluginInfoTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2237, response);
	}
	
	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2238, response);
	}
}
