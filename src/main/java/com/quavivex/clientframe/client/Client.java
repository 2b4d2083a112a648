package com.quavivex.clientframe.client;

import com.quavivex.clientframe.core.ClientManager;
import com.quavivex.clientframe.packet.ReplyPacket;
import com.quavivex.clientframe.packet.RequestPacket;

import java.util.HashMap;

/**
 * Runs requests. Replies go back through {@link #eventNotify}, which ClientManager delivers on the
 * main looper.
 */
public abstract class Client {

	private final HashMap<String, OutPacket> mOutPackets = new HashMap<String, OutPacket>();

	public abstract void send(int type, RequestPacket packet);

	/** Hands a reply or event to the listening side; callable from any thread. */
	public void eventNotify(int what, ReplyPacket packet) {
		ClientManager.getInstance().eventNotify(what, packet);
	}

	/** Remembers the last request of each type. */
	protected void recordOutPacket(int type, RequestPacket packet) {
		synchronized (mOutPackets) {
			mOutPackets.put(String.valueOf(type), new OutPacket(type, packet));
		}
	}

	/** The last request recorded for the type (its decimal code), or null. */
	public OutPacket getOutPacket(String type) {
		synchronized (mOutPackets) {
			return mOutPackets.get(type);
		}
	}
}
