package com.quavivex.clientframe.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.packet.ReplyPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Process-wide registry of the client and the event sink. Everything runs in one process:
 * requests go straight to the registered client, and its events are posted to the main looper and
 * handed to the sink (the business manager).
 */
public final class ClientManager {
	private static final String TAG = "ClientManager";
	private static final ClientManager sInstance = new ClientManager();

	private volatile Client mClient;
	private volatile EventHandler mEventHandler;

	private ClientManager() {
	}

	public static ClientManager getInstance() {
		return sInstance;
	}

	/** True in a service process (a process name with a ':' suffix). */
	public static boolean isService() {
		String name = Application.getProcessName();
		return name != null && name.indexOf(':') >= 0;
	}

	public int getProcessId() {
		return android.os.Process.myPid();
	}

	public void registerClient(Client client) {
		mClient = client;
	}

	public Client getClient() {
		return mClient;
	}

	/** Sets the receiver of client events; it is called on the main thread. */
	public void setEventHandler(EventHandler handler) {
		mEventHandler = handler;
	}

	public void send(int type, RequestPacket packet) {
		Client client = mClient;
		if (client == null) {
			Log.e(TAG, "send: no client registered, type=" + type);
			return;
		}
		client.send(type, packet);
	}

	/** Posts the event to the main looper and hands it to the event sink there. */
	public void eventNotify(final int what, final ReplyPacket packet) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				EventHandler handler = mEventHandler;
				if (handler != null) {
					handler.handle(what, packet);
				} else {
					Log.e(TAG, "eventNotify: no event handler, what=" + what);
				}
			}
		});
	}
}
