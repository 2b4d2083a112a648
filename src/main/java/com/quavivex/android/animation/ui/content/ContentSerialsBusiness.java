/*
 * Requests serial listings from the service under id 1803 and routes the replies back through
 * handler objects. Reply 1903 maps to ContentSerialsOkHandler and 1904 maps to
 * ContentSerialsFailHandler. filter accepts exactly those two ids, so the handler map and the
 * switch must change together. No data handles are registered, and interest is false for every id.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Requests serial listings and routes the replies to
 * ContentSerialsBusiness.ContentSerialsBusinessEventListener.
 */
public class ContentSerialsBusiness extends ExBaseBusiness {
	
	@Override
	public void registerData() {
	}

	public ContentSerialsBusiness(AppDataManager dataManager) {
		super(dataManager);
	}
	
	public ContentSerialsBusiness(AppDataManager dataManager,UiCallBack notifier) {
		super(dataManager,notifier);
	}
	
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> eventHandles = new HashMap<Integer, EventHandle>();
		// The map is rebuilt on each call, with one handler per reply id, and each handler holds
		// this business.
		eventHandles.put(1903, new ContentSerialsOkHandler(this));
		eventHandles.put(1904, new ContentSerialsFailHandler(this));
		return eventHandles;
	}
	
	@Override
	public boolean filter(int msgId) {
		// For example, 1903 or 1904 gives true, while 1803, the request id, gives false.
		switch (msgId) {
		case 1903:
		case 1904:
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

	public void onGetContenSerials(ContentSerialsPacket pack) {
		// The packet is stored before it is sent, and no callback is passed to sendToService.
		storeOutMsg(pack);
		sendToService(1803, pack, null);
	}

	public interface ContentSerialsBusinessDataListener extends DataListener {

	}

	/**
	 * The listener receives onGetSerialsOk or onGetSerialsFail after the handler casts it to this
	 * interface.
	 */
	public interface ContentSerialsBusinessEventListener extends EventListener {
		public void onGetSerialsOk(ContentSerialsReplyOkPacket packet);

		public void onGetSerialsFail(ContentSerialsReplyFailPacket packet);
	}
}
