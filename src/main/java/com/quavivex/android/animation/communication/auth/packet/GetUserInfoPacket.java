/*
 * Request packet carrying only the session token used to ask for the user's info.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** User info request. */
public class GetUserInfoPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String token;
}
