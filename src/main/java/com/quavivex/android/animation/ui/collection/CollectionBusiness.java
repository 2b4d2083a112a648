/*
 * Connects the collection feature to both the remote service and the local store. Outgoing
 * requests are stored with storeOutMsg and then sent under codes 2208 and 2209. The two handle
 * maps register reply events 2215 to 2218 and data-change codes 1111 to 1113, and filter and
 * interest return true for exactly those codes. Local reads and writes go straight to a
 * CollectionData, which exists only after registerData has run, so the data methods must not be
 * called before it.
 */
package com.quavivex.android.animation.ui.collection;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionPacket;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.clientframe.business.EventListener;

public class CollectionBusiness extends ExBaseBusiness implements CollectionDataIF{

	/**
	 * Set only by registerData and null until then, so each delegating method below throws
	 * NullPointerException if it is called first.
	 */
	private CollectionData mCollectionData;
	public CollectionBusiness(AppDataManager dataManager) {
		super(dataManager);
	}
	
	public CollectionBusiness(AppDataManager dataManager, UiCallBack iMessageService) {
		super(dataManager, iMessageService);
	}
	
	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		HashMap<Integer, DataHandle> handles = new HashMap<Integer, DataHandle>();
		// These three codes are the same ones CollectionData posts after an insert, update and
		// delete, so each local write reaches its matching handle.
		handles.put(1111, new CollectionInsertDataHandle(this));
		handles.put(1112, new CollectionUpdateDataHandle(this) );
		handles.put(1113, new CollectionDeleteDataHandle(this) );
		return handles;
	}
	
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		// These keys are the same four codes that filter returns true for; keep the two in step
		// when adding a reply code.
		handles.put(2215, new CollectionOkEventHandle(this));
		handles.put(2216, new CollectionFailEventHandle(this) );
		handles.put(2217, new GetCollectionListOkEventHandle(this));
		handles.put(2218, new GetCollectionListFailEventHandle(this));
		return handles;
	}

	@Override
	public boolean filter(int what) {
		boolean b = false;
		switch (what) {
		case 2215:
		case 2216:
		case 2217:
		case 2218:
			b = true;
			break;
		}
		return b;
	}

	@Override
	public boolean interest(int what) {
		boolean b =false;
		switch (what) {
		case 1111:
		case 1112:
		case 1113:
			b = true;
		}
		return b;
	}
	
	@Override
	public void registerData() {
		// The cast assumes the data manager returns a CollectionData for ExType.COLLECTION; any
		// other type throws ClassCastException here.
		mCollectionData = (CollectionData) CommonUtil.G().getDataManager().registerData(ExClientDataManager.ExType.COLLECTION);
	}
	
	public void collection(CollectionPacket collectionPacket) {
		// The packet is stored before it is sent under code 2208; the list request below follows
		// the same two steps with code 2209.
		storeOutMsg(collectionPacket);
		sendToService(2208, collectionPacket, null);
	}
	
	public void getCollectionList(GetCollectionPacket getCollectionPacket) {
		storeOutMsg(getCollectionPacket);
		sendToService(2209, getCollectionPacket, null);
	}

	@Override
	public boolean insertCollectionInfo(CollectionListInfo collectionListInfo) {
		return mCollectionData.insertCollectionInfo(collectionListInfo);
	}

	@Override
	public boolean deletCollectionInfo(CollectionListInfo info) {
		return mCollectionData.deletCollectionInfo(info);
	}

	@Override
	public boolean updateCollectionInfo(CollectionListInfo info) {
		return mCollectionData.updateCollectionInfo(info);
	}

	@Override
	public ArrayList<CollectionListInfo> getAllCollectionInfo() {
		return mCollectionData.getAllCollectionInfo();
	}

	@Override
	public boolean isColection(CollectionListInfo info) {
		return mCollectionData.isColection(info);
	}

	/**
	 * Unlike the single-argument update, CollectionData posts no change code for this call, so no
	 * data handle fires.
	 */
	@Override
	public boolean updateCollectionInfo(String bookId, int totalChapter) {
		return mCollectionData.updateCollectionInfo(bookId, totalChapter);
	}

	public interface CollectionBusinessDataListener extends DataListener {
		}

	/**
	 * By name, the four reply callbacks pair with event codes 2215 to 2218, and the three success
	 * callbacks pair with the insert, update and delete data codes.
	 */
	public interface CollectionBusinessEventListener extends EventListener {
			public void onCollectionOk(CollectionReplyOkPacket collectionReplyOkPacket);
			public void onCollectionFail(CollectionReplyFailPacket collectionReplyFailPacket);
			public void onGetCollectionListOk(GetCollectionReplyOk getCollectionReplyOk);
			public void onGetCollectionListFail(GetCollectionReplyFailPacket getCollectionReplyFailPacket);
		
			public void onInsertCollectionSuccess();
			public void onUpdateCollectionSuccess();
			public void onDeleteCollectionSuccess();
		}
}
