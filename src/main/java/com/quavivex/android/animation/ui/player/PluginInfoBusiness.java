/*
 * Sends plugin info requests under code 2219 and maps reply codes 2237 and 2238 to
 * PluginInfoOkHandle and PluginInfoFailHandle. InitActivity registers this business with itself as
 * data and event listener and calls downladPlugin. The event interface gives those handles a
 * success callback and a failure callback.
 */
package com.quavivex.android.animation.ui.player;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoPacket;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyFailPacket;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyOkPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;

import java.util.HashMap;

public class PluginInfoBusiness extends ExBaseBusiness {

	public PluginInfoBusiness(AppDataManager eventSource,
			UiCallBack dataListener) {
		super(eventSource, dataListener);
	}

	public PluginInfoBusiness(AppDataManager eventSource) {
		super(eventSource);
	}

	@Override
	public boolean interest(int eventId) {
		// Returns false for every event id.
		return false;
	}

	@Override
	public boolean filter(int eventId) {
		// Accepts exactly the two codes that getEventHandles maps.
		return eventId == 2237 || eventId == 2238;
	}

	public void downladPlugin(PluginInfoPacket packet) {
		// The packet is kept with storeOutMsg before it is sent under code 2219.
		storeOutMsg(packet);
		sendToService(2219,packet, null);
	}
	
	@Override
	public void registerData() {

	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {

		// This business registers no data handles.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// A new map is built on every call.
		HashMap<Integer, EventHandle> map = new HashMap<Integer, EventHandle>();
		
		map.put(2237, new PluginInfoOkHandle(this));
		map.put(2238, new PluginInfoFailHandle(this));
		return map;
	}

	/** 下载插件信息监听
	 */
	public static interface PluginInfoBusinessDataListener extends
			DataListener {

	}

	/** 下载插件信息监听
	 */
	public static interface PluginInfoBusinessEventListener extends
			EventListener {

		/**
		 * Implemented by InitActivity to show the plugin download dialog; onPluginInfoFail closes
		 * that screen.
		 */
		void onPluginInfoOk(PluginInfoReplyOkPacket packet);

		void onPluginInfoFail(PluginInfoReplyFailPacket packet);

	}
}
