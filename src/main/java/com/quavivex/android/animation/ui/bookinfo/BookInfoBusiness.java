/*
 * Business layer for fetching book details. getBookInfo stores the request packet and sends it to
 * the service under code 2206. Replies come back as events 2211 (success) and 2212 (failure),
 * which filter accepts and getEventHandles maps to their handler objects. No data handles are
 * registered, so the class reacts only to these events.
 */
package com.quavivex.android.animation.ui.bookinfo;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**  
 * class:BookInfoBusiness.java
 * package:com.quavivex.android.animation.ui.bookinfo
 * description:书籍详情业务层
 */
public class BookInfoBusiness extends ExBaseBusiness {

    public BookInfoBusiness(AppDataManager dataManager) {
        super(dataManager);
    }

    public BookInfoBusiness(AppDataManager dataManager,
                            UiCallBack clientFace) {
        super(dataManager, clientFace);
    }

    @Override
    public boolean filter(int what) {
        // Only the two reply codes pass; every other code returns false.
        if (what == 2211) {
            return true; // OK
        } else if (what == 2212) {
            return true; // FAIL
        }
        return false;
    }

    @Override
    public void registerData() {
    }

    @Override
    public boolean interest(int what) {
        return false;
    }

    @Override
    protected HashMap<Integer, DataHandle> getDataHandles() {
        // Returns null: this business defines no data handles.
        return null;
    }

    @Override
    protected HashMap<Integer, EventHandle> getEventHandles() {
        HashMap<Integer, EventHandle> eventHandles = new HashMap<Integer, EventHandle>();
        // Each handler is built with a reference to this business so it can act on the reply.
        eventHandles.put(2211, new BookInfoOkListener(this));
        eventHandles.put(2212, new BookInfoFailListener(this));
        return eventHandles;
    }

    public void getBookInfo(GetBookInfoPacket packet) {
    	GuoLog.d("bussiness");
        // The outgoing packet is stored before sending, so it is already held when a reply
        // arrives.
        storeOutMsg(packet);
        // 2206 is the request code; its replies come back as 2211 or 2212 above.
        sendToService(2206, packet, null);
    }

	/**
	 * class:BookInfoBusinessDataListener.java
	 * package:com.quavivex.android.animation.ui.bookinfo
	 * description:业务层-数据接口
	 */
	public interface BookInfoBusinessDataListener extends DataListener {
	
	}

	/**  
	 * class:BookInfoBusinessEventListener.java
	 * package:com.quavivex.android.animation.ui.bookinfo
	 * description:业务层-事件接口
	 */
	public interface BookInfoBusinessEventListener extends EventListener {
	
		/**
		 * Receives the success reply for a book info request; onGetBookInfoFail below receives the
		 * failure reply.
		 */
		public void onGetBookInfoOk(GetBookInfoReplyOkPacket packet);
		public void onGetBookInfoFail(GetBookInfoReplyFailPacket packet);
	}
}
