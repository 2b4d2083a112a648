package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.activity.ActivityClient;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 2221.
 */
final class ActivityInfoRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ActivityInfoRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be an ActivityInfoPacket, or the cast throws ClassCastException.
		ActivityClient.getInstance().getActivityInfo((ActivityInfoPacket) packet, new ActivityInfoCallback(ActivityInfoRequest.this));
	}
}
