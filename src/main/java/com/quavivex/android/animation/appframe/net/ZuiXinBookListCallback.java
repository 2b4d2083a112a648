/*
 * Receives the outcome of the book list fetch that ZuiXinBookListRequest starts through
 * ZuiXinClient, and forwards the reply packet unchanged to that request's ExClient as an event.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Sends the result back through the client: event 2311 on success, 2312 on failure.
 */
final class ZuiXinBookListCallback implements DownloadCallback {
	/**
	 * Only its client field is read, so each event reaches the ExClient that ran the request.
	 */
	final ZuiXinBookListRequest task;

	ZuiXinBookListCallback(ZuiXinBookListRequest task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(ReplyPacket response) {
		task.client.eventNotify(2311, response);
	}

	@Override
	public final void onFail(ReplyPacket response) {
		task.client.eventNotify(2312, response);
	}
}
