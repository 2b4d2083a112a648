/*
 * Sends a content download request to the service under id 1805 and routes the two reply ids back
 * through handler objects. getEventHandles maps reply 1907 to ContentDownloadOkHandler and 1908 to
 * ContentDownloadFailHandler. filter accepts exactly those two ids, so the map and the switch must
 * change together. No data handles are registered and interest rejects every id, so only the event
 * path is used.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Sends content download requests and routes the replies to
 * ContentDownloadBusiness.ContentDownloadBusinessEventListener.
 */
public class ContentDownloadBusiness extends ExBaseBusiness {
	
	@Override
	public void registerData() {
	}

	public ContentDownloadBusiness(AppDataManager dataManager) {
		super(dataManager);
	}
	
	public ContentDownloadBusiness(AppDataManager dataManager,UiCallBack notifier) {
		super(dataManager,notifier);
	}
	
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// A new map is built on each call, with one handler per reply id; each handler gets this
		// business so it can run its isNotify check.
		HashMap<Integer, EventHandle> eventHandles = new HashMap<Integer, EventHandle>();
		eventHandles.put(1907, new ContentDownloadOkHandler(this));
		eventHandles.put(1908, new ContentDownloadFailHandler(this));
		return eventHandles;
	}
	
	@Override
	public boolean filter(int msgId) {
		// Returns true only for ids that have an entry in getEventHandles; for example 1907 gives
		// true, while 1805, the request id, gives false.
		switch (msgId) {
		case 1907:
		case 1908:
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

	public void getContentDownload(ContentDownloadPacket packet) {
		// The outgoing packet is stored before it is sent, and sendToService is given null as its
		// third argument.
		storeOutMsg(packet);
		sendToService(1805, packet, null);
	}

	public interface ContentDownloadBusinessDataListener extends DataListener {

	}

	/**
	 * Handlers cast the registered listener to this interface, so a listener of any other type
	 * raises ClassCastException when a reply arrives.
	 */
	public interface ContentDownloadBusinessEventListener extends EventListener {
		public void onContentDownloadOk(ContentDownloadReplyOkPacket packet);

		public void onContentDownloadFail(ContentDownloadReplyFailPacket packet);
	}
}
