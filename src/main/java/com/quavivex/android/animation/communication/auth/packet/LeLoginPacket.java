/*
 * Request packet carrying the account and password for logging in to the own server.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Own-server login request. */
public class LeLoginPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String account;
	public String password;
}
