package com.quavivex.android.basemodule.net.client;

import android.content.Context;
import android.util.Log;

import com.quavivex.android.basemodule.appframe.BaseG;
import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.packet.RequestPacket;

/** The request switchboard's base: it logs and records each request; subclasses run it. */
public abstract class BaseClient extends Client {
	protected final Context mContext;

	public BaseClient(Context context) {
		mContext = context;
	}

	/** The global object whose thread pool runs the requests. */
	protected abstract BaseG G();

	@Override
	public void send(int type, RequestPacket packet) {
		Log.d(getClass().getSimpleName(), "send type=" + type + " packet="
				+ (packet == null ? null : packet.getClass().getSimpleName()));
		recordOutPacket(type, packet);
	}
}
