/*
 * Business front for the reading position. registerData obtains the LastReadData instance, the
 * three public methods delegate to it, and a position change that it announces is forwarded to
 * data listeners. registerData must run before any getter or update, because they all use mData.
 */
package com.quavivex.android.animation.ui.lastread;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;

/** Reading position (chapter and page) per book; local only. */
public class LastReadBusiness extends ExBaseBusiness {
	private LastReadData mData;

	public LastReadBusiness(AppDataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	@Override
	public void registerData() {
		mData = (LastReadData) CommonUtil.G().getDataManager().registerData(ExClientDataManager.ExType.LASTREAD);
	}

	@Override
	public boolean filter(int what) {
		return false;
	}

	@Override
	public boolean interest(int what) {
		// Only the reading-position update code is taken as data; filter returns false, so no
		// events are taken.
		return what == LastReadData.UPDATE_LAST_READ;
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		HashMap<Integer, DataHandle> handles = new HashMap<Integer, DataHandle>();
		handles.put(LastReadData.UPDATE_LAST_READ, new DataHandle() {
			@Override
			public void handle(Object data, DataListener listener) {
				// Listeners of other types are passed over without any call.
				if (listener instanceof LastReadBusinessDataListener) {
					((LastReadBusinessDataListener) listener).onUpdateLastRead((UpdateLastRead) data);
				}
			}
		});
		return handles;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// No event handles, because this business sends no requests.
		return null;
	}

	/** Last chapter index read, 0 when unknown. */
	public int getLastSection(String bookId) {
		return mData.getLastSection(bookId);
	}

	/** Last page read in that chapter, 0 when unknown. */
	public int getLastPage(String bookId) {
		return mData.getLastPage(bookId);
	}

	/**
	 * Returns the data layer's result: false when the store is unavailable or the write failed.
	 */
	public boolean update(String bookId, int section, int page) {
		return mData.update(bookId, section, page);
	}

	public interface LastReadBusinessDataListener extends DataListener {
		void onUpdateLastRead(UpdateLastRead updateLastRead);
	}

	public interface LastReadBusinessEventListener extends EventListener {
	}
}
