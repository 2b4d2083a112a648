/*
 * Asks the service for play resources under id 1804 and routes the replies back through handler
 * objects. Reply 1905 maps to ContentPlayResourcesOkHandler and 1906 maps to
 * ContentPlayResourcesFailHandler. filter returns true for exactly these two ids, so adding a
 * reply type means changing both places. There are no data handles, and interest is false for
 * every id.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Requests play resources and routes the replies to
 * ContentPlayResourcesBusiness.ContentPlayResourcesBusinessEventListener.
 */
public class ContentPlayResourcesBusiness extends ExBaseBusiness {
	
	@Override
	public void registerData() {
	}

	public ContentPlayResourcesBusiness(AppDataManager dataManager) {
		super(dataManager);
	}
	
	public ContentPlayResourcesBusiness(AppDataManager dataManager,UiCallBack notifier) {
		super(dataManager,notifier);
	}
	
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> eventHandles = new HashMap<Integer, EventHandle>();
		eventHandles.put(1905, new ContentPlayResourcesOkHandler(this));
		eventHandles.put(1906, new ContentPlayResourcesFailHandler(this));
		return eventHandles;
	}
	
	@Override
	public boolean filter(int msgId) {
		// For example, 1905 or 1906 yields true, while 1804, the request id, yields false.
		switch (msgId) {
		case 1905:
		case 1906:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean interest(int msgId) {
		return false;
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		return null;
	}

	public void onGetContentPlayResources(ContentPlayResourcesPacket packet) {
		// The packet is stored before it is sent, and sendToService gets null as its third
		// argument.
		storeOutMsg(packet);
		sendToService(1804, packet, null);
	}

	public interface ContentPlayResourcesBusinessDataListener extends DataListener {

	}

	/**
	 * A screen must implement this interface to receive onGetPlayResourceOk or
	 * onGetPlayResourceFail; the reply packet type tells the two outcomes apart.
	 */
	public interface ContentPlayResourcesBusinessEventListener extends EventListener {
		public void onGetPlayResourceOk(ContentPlayResourcesReplyOkPacket packet);

		public void onGetPlayResourceFail(ContentPlayResourcesReplyFailPacket packet);
	}
}
