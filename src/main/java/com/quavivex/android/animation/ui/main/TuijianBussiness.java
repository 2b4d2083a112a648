/*
 * Sends two kinds of request packets to the service and routes four reply event ids, 2301 to 2304,
 * to ok and fail handlers for the two lists. Each request method records its packet with
 * storeOutMsg before calling sendToService. getTuijianSubjectList sends with id 2301 and
 * getTuijianBookList with id 2302. filter accepts exactly the ids that getEventHandles maps, and
 * the nested event listener declares ok and fail callbacks for both the subject list and the book
 * list.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayFailPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListReplayFailPacket;
import com.quavivex.clientframe.business.EventListener;

public class TuijianBussiness extends ExBaseBusiness {

	public TuijianBussiness(AppDataManager adatamanager) {
		super(adatamanager);
	}

	public TuijianBussiness(AppDataManager adatamanager, UiCallBack ieventhandlerfactory) {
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
		// 2301 and 2302 carry subject-list replies and 2303 and 2304 book-list replies; a key
		// added here needs a matching case in filter.
		eventhandlemap.put(2301, new TuijianSubjectListOkHandler(this));
		eventhandlemap.put(2302, new TuijianSubjectListFailHandler(this));
		eventhandlemap.put(2303, new TuijianBookListOkHandler(this));
		eventhandlemap.put(2304, new TuijianBookListFailHandler(this));
		return eventhandlemap;
	}

	@Override
	public boolean filter(int num) {
		// Returns true only for the four ids mapped in getEventHandles; any other id is rejected.
		if(num == 2301
				|| num == 2302
				|| num == 2303
				|| num == 2304){
			return true;
		}
		return false;
	}

	@Override
	public boolean interest(int num) {
		// No event id is reported as being of interest.
		return false;
	}

	@Override
	public void registerData() {
	}

	//获取热门推荐大图
	/**
	 * 获取推荐专美头部
	 * @param outpacket
	 */
	public void getTuijianSubjectList(TuijianSubjectListPacket outpacket){
		// The packet is recorded before it is sent, so it is stored before any reply can be
		// handled.
		storeOutMsg(outpacket);
		sendToService(2301, outpacket, null);
	}

	/**
	 * 获取推荐书籍部分
	 * @param outpacket
	 */
	public void getTuijianBookList(TuijianBookListPacket outpacket){
		// Follows the same store-then-send order as the subject-list request.
		storeOutMsg(outpacket);
		sendToService(2302, outpacket, null);
	}

	public interface TuijianBussinessDataListener  extends DataListener {

	}

	public interface TuijianBussinessEventListener extends EventListener{

		public void onTuijianSubjectListFail(TuijianSubjectListReplayFailPacket packet);
	
		/**
		 * Implementers must override this method under this exact name, or the override will not
		 * match.
		 */
		public void onTuijinaSubjectListOk(TuijianSubjectListOKPacket packet);
	
		public void onTuijianBookListFail(TuijianBookListReplayFailPacket packet);
	
		public void onTuijianBookListOk(TuijianBookListReplayOKPacket packet);
	}
}
