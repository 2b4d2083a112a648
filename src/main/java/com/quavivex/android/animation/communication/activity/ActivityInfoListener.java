/*
 * Adapts HttpListener calls from ActivityInfoGet to the DownloadCallback given to ActivityClient.
 * Each outcome becomes a new reply packet that carries the request packet's id and tag, so the
 * receiver can match it to its request. Progress is ignored.
 */
package com.quavivex.android.animation.communication.activity;

import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

/** Turns the activity list into reply packets. */
final class ActivityInfoListener implements HttpListener {

	final ActivityClient client;
	private final ActivityInfoPacket packet;
	private final DownloadCallback callback;

	ActivityInfoListener(ActivityClient client, ActivityInfoPacket packet, DownloadCallback callback) {
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}

	@Override
	public final void onFail(int errCode, String msg) {
		ActivityInfoReplyFailPacket reply = new ActivityInfoReplyFailPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// errCode and msg pass through unchanged; a parse failure in ActivityInfoGet arrives here
		// as code 0.
		reply.errCode = errCode;
		reply.setMsg(msg);
		callback.onFail(reply);
	}

	@Override
	public final void onProgress(long current, long total) {
	}

	@Override
	public final void onSuccess(Object data) {
		ActivityInfoReplyOkPacket reply = new ActivityInfoReplyOkPacket();
		reply.id = packet.id;
		reply.setTag(packet.getTag());
		// The cast is unchecked: a value that is not a List throws here, but a list of the wrong
		// element type fails only later, when an element is read.
		reply.bean = (List<ActivityInfoBean>) data;
		callback.onSuccess(reply);
	}

	@Override
	public final boolean isCanceled() {
		// Returning false means this listener never asks for the request to stop.
		return false;
	}
}
