package com.quavivex.android.animation.ui.comment;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;

/** Business slot for comments; the client has no request for it yet, so it takes no events and no data. */
public class CommentBusiness extends ExBaseBusiness {

	public CommentBusiness(AppDataManager appDataManager, UiCallBack caller) {
		super(appDataManager, caller);
	}

	@Override
	public boolean filter(int what) {
		return false;
	}

	@Override
	public boolean interest(int what) {
		return false;
	}

	@Override
	public void registerData() {
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		return null;
	}
}
