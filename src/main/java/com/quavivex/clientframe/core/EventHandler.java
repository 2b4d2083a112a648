package com.quavivex.clientframe.core;

import com.quavivex.clientframe.packet.Packet;

/** Handles one event or command code. */
public interface EventHandler {
	void handle(int what, Packet packet);
}
