/*
 * Plugs the newest-book list into the client framework. getEventHandles maps the ok and fail tags
 * to handles that forward replies to a ZuiXinBussinessEventListener. getZuiXinBookList records the
 * outgoing packet, then sends it to the service. No data handles are registered, and interest
 * accepts no tag.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListPacket;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayFailPacket;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayOkPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;

/** Business for the newest book list: request 2306, events 2311 ok / 2312 fail. */
public class ZuiXinBussiness extends ExBaseBusiness {

	public ZuiXinBussiness(AppDataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	@Override
	public boolean filter(int tag) {
		// Only the two tags that getEventHandles maps pass this filter.
		return tag == 2311 || tag == 2312;
	}

	@Override
	public boolean interest(int tag) {
		return false;
	}

	@Override
	public void registerData() {
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// Null rather than an empty map: this business has no data handles.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> map = new HashMap<Integer, EventHandle>();
		// Each handle keeps this business so that it can call isNotify before forwarding.
		map.put(2311, new ZuiXinBookListOkHandler(this));
		map.put(2312, new ZuiXinBookListFailHandler(this));
		return map;
	}

	public void getZuiXinBookList(ZuiXinBookListPacket packet) {
		// The packet is stored before sending, so it is recorded before any reply can come back.
		storeOutMsg(packet);
		sendToService(2306, packet, null);
	}

	public interface ZuiXinBussinessDataListener extends DataListener {
	}

	/**
	 * Screens implement this to receive the two outcomes, and the handles cast the listener to it.
	 */
	public interface ZuiXinBussinessEventListener extends EventListener {
		void onZuiXinBookListOk(ZuiXinBookListReplayOkPacket packet);

		void onZuiXinBookListFail(ZuiXinBookListReplayFailPacket packet);
	}
}
