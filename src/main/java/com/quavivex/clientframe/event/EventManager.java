package com.quavivex.clientframe.event;

import android.os.Binder;
import android.os.IBinder;

import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.client.OutPacket;
import com.quavivex.clientframe.core.EventHandler;
import com.quavivex.clientframe.packet.RequestPacket;

import java.util.HashMap;

/**
 * Service-side bridge to a client. The binder is local (one process): a bound caller gets this
 * manager from it and sends through {@link #send}; service-level handlers take their codes first.
 */
public class EventManager {
	private final Client mClient;
	private HashMap<Integer, EventHandler> mHandlers;
	private final IBinder mBinder = new LocalBinder();

	public EventManager(Client client) {
		mClient = client;
	}

	public void setEventHandlers(HashMap<Integer, EventHandler> handlers) {
		mHandlers = handlers;
	}

	public IBinder getBinder() {
		return mBinder;
	}

	public OutPacket getOutPacket(String type) {
		return mClient == null ? null : mClient.getOutPacket(type);
	}

	public void send(int type, RequestPacket packet) {
		HashMap<Integer, EventHandler> handlers = mHandlers;
		EventHandler handler = handlers == null ? null : handlers.get(type);
		if (handler != null) {
			handler.handle(type, packet);
		} else if (mClient != null) {
			mClient.send(type, packet);
		}
	}

	/** Binder handed to local callers. */
	public final class LocalBinder extends Binder {
		public EventManager getEventManager() {
			return EventManager.this;
		}
	}
}
