package com.quavivex.clientframe.packet;

/** A request sent from a business to the client. */
public class RequestPacket extends Packet {
	private static final long serialVersionUID = 1L;

	/** Whether the HTTP layer may answer from its cache. */
	public boolean bUseCache = true;
}
