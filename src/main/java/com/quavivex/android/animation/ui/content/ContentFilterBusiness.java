/*
 * Sends a search request, built as a ContentFilterPacket, to the service under id 1802 and routes
 * the replies through handler objects. Reply 1902 goes to ContentFilterOkHandler and 1901 goes to
 * ContentFilterFailHandler. filter accepts just those two ids, so the map and the switch must be
 * kept in step. No data handles are registered and interest rejects every id.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Sends search requests and routes the replies to
 * ContentFilterBusiness.ContentFilterBusinessEventListener.
 */
public class ContentFilterBusiness extends ExBaseBusiness {
	
	@Override
	public void registerData() {
	}

	public ContentFilterBusiness(AppDataManager dataManager) {
		super(dataManager);
	}
	
	public ContentFilterBusiness(AppDataManager dataManager,UiCallBack notifier) {
		super(dataManager,notifier);
	}
	
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> eventHandles = new HashMap<Integer, EventHandle>();
		// Here the lower id, 1901, is the failure reply and 1902 is the success reply, the reverse
		// of the order used by the sibling businesses.
		eventHandles.put(1902, new ContentFilterOkHandler(this));
		eventHandles.put(1901, new ContentFilterFailHandler(this));
		return eventHandles;
	}
	
	@Override
	public boolean filter(int msgId) {
		switch (msgId) {
		case 1902:
		case 1901:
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

	public void onGetContenFilter(ContentFilterPacket pack) {
		// Stores the packet before sending it, and passes no callback.
		storeOutMsg(pack);
		sendToService(1802, pack, null);
	}

	public interface ContentFilterBusinessDataListener extends DataListener {

	}

	/**
	 * The listener receives onGetInfoOk or onGetInfoFail after the handler casts it to this
	 * interface.
	 */
	public interface ContentFilterBusinessEventListener extends EventListener {
		public void onGetInfoOk(ContentFilterReplyOkPacket packet);

		public void onGetInfoFail(ContentFilterReplyFailPacket packet);
	}
}
