/*
 * Request packet carrying the account, password and a source string for registering on the own
 * server.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Own-server registration request. */
public class LeRegistPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String account;
	public String password;
	public String source;
}
