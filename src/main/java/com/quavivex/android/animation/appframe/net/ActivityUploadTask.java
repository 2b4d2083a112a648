/*
 * ExClient.send runs this on its thread pool for request type 2220. run casts the packet to
 * ActivityPacket, so any other packet throws ClassCastException. It then uploads through the
 * ActivityClient singleton with a callback that reports to this client.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.activity.ActivityClient;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.clientframe.packet.RequestPacket;

final class ActivityUploadTask implements Runnable {
	final ExClient client;
	private final RequestPacket packet;
	
	ActivityUploadTask(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		ActivityClient.getInstance().uploadTimesInfo((ActivityPacket) packet,new ActivityUploadCallback(ActivityUploadTask.this));
	}
}
