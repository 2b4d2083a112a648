package com.quavivex.clientframe.client;

import com.quavivex.clientframe.packet.RequestPacket;

/** A request as the client received it: its type, the packet and when it was sent. */
public final class OutPacket {
	public final int type;
	public final RequestPacket packet;
	public final long time;

	public OutPacket(int type, RequestPacket packet) {
		this.type = type;
		this.packet = packet;
		this.time = System.currentTimeMillis();
	}
}
