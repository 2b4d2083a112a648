package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.auth.AuthClient;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 1801.
 */
final class UserInfoRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	UserInfoRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a GetUserInfoPacket, or the cast throws ClassCastException.
		AuthClient.getInstance().getUserInfo((GetUserInfoPacket) packet, new UserInfoCallback(UserInfoRequest.this));
	}
}
