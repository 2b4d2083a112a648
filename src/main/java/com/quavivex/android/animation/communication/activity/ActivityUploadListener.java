/*
 * Adapts HttpListener calls from ActivityUpload to the DownloadCallback given to ActivityClient.
 * Each outcome becomes a new reply packet that carries the upload packet's id and tag. Progress is
 * ignored.
 */
package com.quavivex.android.animation.communication.activity;

import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/** Turns the score upload answer into reply packets. */
final class ActivityUploadListener implements HttpListener {

	final ActivityClient client;
	private final ActivityPacket packet;
	private final DownloadCallback callback;

	ActivityUploadListener(ActivityClient client, ActivityPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ActivityReplyFailPacket reply = new ActivityReplyFailPacket();
		reply.id = packet.id;
		// Copying the tag from the request lets the receiver match this failure to the upload that
		// caused it.
		reply.setTag(packet.getTag());
		reply.errCode = errCode;
		reply.setMsg(msg);
		callback.onFail(reply);
	}

	@Override
	public final void onProgress(long current, long total) {
	}

	@Override
	public final void onSuccess(Object data) {
		ActivityReplyOkPacket reply = new ActivityReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The cast matches ActivityUpload.response, which passes only an ActivityBean; any other
		// type throws ClassCastException before the callback runs.
		reply.bean = (ActivityBean) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		// Returning false means this listener never asks for the upload to stop.
		return false;
	}
}
