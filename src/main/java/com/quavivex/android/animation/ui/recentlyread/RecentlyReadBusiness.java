/*
 * Business layer for recently read records: the RecentlyReadeDataIF methods pass straight through
 * to a RecentlyReadData object and return its result. registerData must run before any of them,
 * because mData is null until it fetches that object from the shared data manager. getDataHandles
 * maps four message ids to handle classes, and interest accepts exactly those four ids, so the two
 * must be kept in step. No event handles are supplied, and filter returns false for every id.
 */
package com.quavivex.android.animation.ui.recentlyread;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.EventHandle;

import java.util.ArrayList;
import java.util.HashMap;

public class RecentlyReadBusiness extends ExBaseBusiness implements
		RecentlyReadeDataIF {
	private RecentlyReadData mData;

	public static interface RecentlyReadBusinessEventListener extends EventListener {

	}

	public static interface RecentlyReadBusinessDataListener extends DataListener {
		/** 删除最近阅读的数据 */
		public void deleteRecentlyReadSuccess();

		/** 添加最近阅读的数据 */
		public void insertRecentlyReadSuccess();

		/** 更新最近阅读的数据 */
		public void updateRecentlyReadSuccess();

		/** 删除最近阅读的所有的数据 */
		public void deleteALLRecentlyReadSuccess();
	}

	public RecentlyReadBusiness(AppDataManager appDataManager, UiCallBack eventHandle) {
		super(appDataManager, eventHandle);
	}

	public RecentlyReadBusiness(AppDataManager appDataManager) {
		super(appDataManager);
	}

	@Override
	public void registerData() {
		// The object registered under the RECENTLY_READ type is cast to RecentlyReadData, and the
		// cast throws if the manager returns any other type.
		mData = (RecentlyReadData) CommonUtil.G().getDataManager()
				.registerData(ExClientDataManager.ExType.RECENTLY_READ);
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		HashMap<Integer, DataHandle> maps = new HashMap<Integer, DataHandle>();
		// Each id maps to a handle that is built with this business as its owner; any id added
		// here must also be added to interest.
		maps.put(1108,
				new InsertRecentlyReadInfoHandle(this));
		maps.put(1109,
				new UpdateRecentlyReadInfoHandle(this));
		maps.put(1110,
				new DeleteRecentlyReadInfoHandle(this));
		maps.put(1114,
				new DeleteAllRecentlyReadInfoHandle(this));
		return maps;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// Returns null, not an empty map, because this business registers no event handles.
		return null;
	}

	@Override
	public boolean filter(int msgId) {
		return false;
	}

	@Override
	public boolean interest(int msgId) {
		boolean interest = false;
		// 凡是data层返回过来的消息在这里进行判断,判断data层哪些消息感兴趣
		switch (msgId) {
		case 1109:
		case 1108:
		case 1110:
		case 1114:
			interest = true;
			break;
		}
		return interest;
	}

	@Override
	public boolean insertRecentlyReaderInfo(RecentlyReadeInfo moreReadInfo) {
		return mData.insertRecentlyReaderInfo(moreReadInfo);
	}

	@Override
	public boolean deleteRecentlyReaderInfo(RecentlyReadeInfo moreReadInfo) {
		return mData.deleteRecentlyReaderInfo(moreReadInfo);
	}

	@Override
	public boolean deleteAllRecentlyReaderInfo() {
		return mData.deleteAllRecentlyReaderInfo();
	}

	@Override
	public boolean updateRecentlyReaderInfo(RecentlyReadeInfo moreReadInfo) {
		return mData.updateRecentlyReaderInfo(moreReadInfo);
	}

	@Override
	public ArrayList<RecentlyReadeInfo> getAllReaderInfo() {
		return mData.getAllReaderInfo();
	}

}
