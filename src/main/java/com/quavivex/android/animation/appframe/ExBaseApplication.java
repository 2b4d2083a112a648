package com.quavivex.android.animation.appframe;

import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.appframe.net.ExClient;
import com.quavivex.android.basemodule.appframe.BaseApplication;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.core.ClientManager;

/**
 * The app's Application base. Everything runs in the main process: prepareComplete there builds
 * the data manager once, initialises ExMainG, sets up ExRemoteG beside it and registers the one
 * ExClient that runs the requests.
 */
public abstract class ExBaseApplication extends BaseApplication {
	private ExClientDataManager mClientDataManager;

	@Override
	public synchronized AppDataManager getClientDataManager() {
		if (mClientDataManager == null) {
			mClientDataManager = new ExClientDataManager(this, false);
		}
		return mClientDataManager;
	}

	@Override
	protected void prepareComplete(String processName) {
		super.prepareComplete(processName);
		if (processName.equals(getMainProcessName())) {
			ExClientDataManager dataManager = (ExClientDataManager) getClientDataManager();
			ExMainG.init(this, processName, dataManager);
			ExRemoteG.init(this, processName, dataManager);
			ClientManager.getInstance().registerClient(new ExClient(this));
		}
	}
}
