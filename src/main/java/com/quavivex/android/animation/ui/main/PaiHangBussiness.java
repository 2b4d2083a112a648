/*
 * Sends a book-list request packet to the service and routes the two reply event ids, 2305 and
 * 2306, to an ok handler and a fail handler. getPaiHangBookList records the outgoing packet with
 * storeOutMsg and then calls sendToService with id 2303. filter accepts the same two ids that
 * getEventHandles maps, and each handler is built with this business instance. The nested event
 * listener declares the matching fail and ok callbacks.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayFailPacket;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayOkPacket;
import com.quavivex.clientframe.business.EventListener;

public class PaiHangBussiness extends ExBaseBusiness {

	public PaiHangBussiness(AppDataManager adatamanager) {
		super(adatamanager);
	}

	public PaiHangBussiness(AppDataManager adatamanager, UiCallBack ieventhandlerfactory) {
		super(adatamanager, ieventhandlerfactory);
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// No data handles are supplied, so the base class gets null rather than an empty map.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> eventhandlemap = new HashMap<Integer, EventHandle>();
		// Each key here must also be accepted by filter; 2305 goes to the ok handler and 2306 to
		// the fail handler.
		eventhandlemap.put(2305, new PaiHangBookListOkHandler(this));
		eventhandlemap.put(2306, new PaiHangBookListFailHandler(this));
		return eventhandlemap;
	}

	@Override
	public boolean filter(int num) {
		// Returns true only for the two ids mapped in getEventHandles.
		if(num == 2305
				|| num == 2306){
			return true;
		}
		return false;
	}

	@Override
	public boolean interest(int num) {
		return false;
	}

	@Override
	public void registerData() {
	}

	public void getPaiHangBookList(PaiHangBookListPacket outPacket){
		// The packet is recorded before sending, so it is stored before any reply can be handled.
		storeOutMsg(outPacket);
		sendToService(2303, outPacket, null);
	}

	public interface PaiHangBussinessDataListener  extends DataListener {

	}

	public interface PaiHangBussinessEventListener extends EventListener{

		public void onPaiHangBookListFail(PaiHangBookListReplayFailPacket packet);
	
		public void onPaiHangBookListOk(PaiHangBookListReplayOkPacket packet);
	}
}
