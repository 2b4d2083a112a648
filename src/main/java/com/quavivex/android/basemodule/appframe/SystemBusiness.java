package com.quavivex.android.basemodule.appframe;

import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.data.DataManager;
import com.quavivex.clientframe.module.BaseBusiness;

import java.util.HashMap;

/** The base business of BaseBusinessType.SYSTEM: app-wide commands. */
public class SystemBusiness extends BaseBusiness {

	public SystemBusiness(DataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	/** Ends the app: everything runs in this one process, so it ends the process. */
	public void exitApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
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
