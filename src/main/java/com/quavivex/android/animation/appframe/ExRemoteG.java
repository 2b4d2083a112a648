package com.quavivex.android.animation.appframe;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BaseG;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;

/**
 * The global of the side that runs requests (ExClient.G()). In the one process it shares
 * ExMainG's data, thread pool and business manager, so what a request writes (token, uid) is what
 * the screens read.
 */
public class ExRemoteG extends BaseG implements ExCommonG {
	private static ExRemoteG sharedInstance;
	private ExCommonG.Data mData;

	public static ExRemoteG instance() {
		return sharedInstance;
	}

	public static void init(Context context, String processName, AppDataManager dataManager) {
		ExRemoteG g = new ExRemoteG();
		ExMainG main = ExMainG.instance();
		if (main != null) {
			g.mData = main.getData();
			g.mThreadPool = main.getThreadPool();
			g.businessManager = (BaseBusinessManager) main.getBusinessManager();
		}
		g._init(context, processName, dataManager);
		sharedInstance = g;
	}

	@Override
	public ExCommonG.Data getData() {
		if (mData == null) {
			mData = new ExCommonG.Data();
		}
		return mData;
	}
}
