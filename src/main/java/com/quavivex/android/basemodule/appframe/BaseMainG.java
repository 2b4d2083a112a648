package com.quavivex.android.basemodule.appframe;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;

/** The UI process's global object: it owns the business manager and the system business. */
public abstract class BaseMainG extends BaseG {
	private SystemBusiness mSystemBusiness;

	@Override
	protected void _init(Context context, String processName, AppDataManager dataManager) {
		super._init(context, processName, dataManager);
		businessManager = (BaseBusinessManager) allocBusinessManager(dataManager);
		mSystemBusiness = (SystemBusiness) businessManager.registerBusiness(BaseBusinessType.SYSTEM, null);
	}

	protected abstract BusinessManager allocBusinessManager(AppDataManager dataManager);

	/** The UI process's G stays ClientFrame's instance when other G objects are made after it. */
	@Override
	protected final boolean isMainFrame() {
		return true;
	}

	public SystemBusiness getSystemBusiness() {
		return mSystemBusiness;
	}

	public abstract String getEventTag();

	protected abstract String getProjectName();

	protected boolean isDebug() {
		return false;
	}

	/** The app ends: close every activity. */
	public void onTerminate() {
		closeAllActivity();
	}
}
