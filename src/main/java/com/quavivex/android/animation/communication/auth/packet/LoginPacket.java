/*
 * Request packet for the identity check, carrying a user type, identifier, token and timestamp,
 * all held as strings.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Third-party identity check request (use_identifier). */
public class LoginPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String user_type;
	public String identifier;
	public String token;
	public String timestamp;
}
