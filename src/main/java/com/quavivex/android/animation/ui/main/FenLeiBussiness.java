/*
 * Sends the two category requests to the service and routes their replies to event handles.
 * getFenLeiTypeList stores the outgoing packet and sends it under tag 2305, and
 * getFenLeiSubjectList does the same under 2304. Replies come back as tags 2307 to 2310, which
 * filter accepts and getEventHandles maps to a fail or ok handle for each list. The event listener
 * interface declares the four callbacks a screen implements to get those results. No data handles
 * are supplied, and interest returns false for every tag.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayFailPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayOKPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayFaillPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayOKPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;

import java.util.HashMap;

public class FenLeiBussiness extends ExBaseBusiness {

	public FenLeiBussiness(AppDataManager dataManager) {
		super(dataManager);
	}

	public FenLeiBussiness(AppDataManager dataManager, UiCallBack listener) {
		super(dataManager, listener);
	}

	public interface FenLeiBussinessEventListener extends EventListener {

		public void onFenLeiTypeListOk(FenLeiTypeListReplayOKPacket packet);

		public void onFenLeiTypeListFail(FenLeiTypeListReplayFaillPacket packet);

		public void onFenLeiSubjectListFail(FenLeiSubjectListReplayFailPacket packet);

		public void onFenLeiSubjectListOk(FenLeiSubjectListReplayOKPacket packet);

		
	}

	public interface FenLeiBussinessDataListener extends DataListener {


	}

	@Override
	public boolean filter(int tag) {
		// Accepts exactly the four reply tags that have handles below; the request tags 2304 and
		// 2305 are not among them.
		return (tag == 2307 || tag == 2308 || tag == 2310 || tag == 2309);
	}

	@Override
	public boolean interest(int tag) {
		return false;
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// Null, since no reply here is handled as data.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// reply tags of the subject list and type list requests
		HashMap<Integer, EventHandle> hashMap = new HashMap<Integer, EventHandle>();
		// 2307 and 2308 are the subject-list fail and ok replies, and 2309 and 2310 are the
		// type-list ones. Each handle is constructed with this business.
		hashMap.put(2307, new FenLeiSubjectListFailHandle(this));
		hashMap.put(2308, new FenLeiSubjectListOkHandle(this));
		hashMap.put(2309, new FenLeiTypeListFailHandle(this));
		hashMap.put(2310, new FenLeiTypeListOkHandle(this));
		return hashMap;
	}

	public void getFenLeiTypeList(FenLeiTypeListPacket packet) {
		// The packet is stored before it is sent, with null passed as the third argument.
		storeOutMsg(packet);
		sendToService(2305, packet, null);
	}

	public void getFenLeiSubjectList(FenLeiSubjectListPacket packet) {
		storeOutMsg(packet);
		sendToService(2304, packet, null);
	}

	@Override
	public void registerData() {

	}

}
