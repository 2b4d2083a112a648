package com.quavivex.android.animation.appframe;

import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.core.EventHandler;
import com.quavivex.clientframe.module.AbsRemoteService;
import com.quavivex.clientframe.packet.RequestPacket;

import java.util.HashMap;

/**
 * The service of the ":telcom_mc" process (MC push platform). That process takes no app requests,
 * so its client only logs them. Nothing starts it while the app runs in one process.
 */
public class ExTelcommcService extends AbsRemoteService {

	@Override
	protected HashMap<Integer, EventHandler> getEventHandles() {
		return new HashMap<Integer, EventHandler>();
	}

	@Override
	protected Client getClient() {
		return new Client() {
			@Override
			public void send(int type, RequestPacket packet) {
				GuoLog.e("ExTelcommcService--->no request runs in this process, type=" + type);
			}
		};
	}

	@Override
	protected void prepareComplete() {
	}
}
