package com.quavivex.clientframe.business;

import com.quavivex.clientframe.packet.Packet;

/** Delivers one event code to one event listener, usually after BaseBusiness.isNotify. */
public interface EventHandle {
	void handle(Packet packet, EventListener listener);
}
