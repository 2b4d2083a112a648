/*
 * Holds one global for its process: init builds it, runs BaseG's setup, then creates and
 * initialises its own Data, which, unlike ExRemoteG, it never borrows from ExMainG.
 */
package com.quavivex.android.animation.appframe;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.BaseG;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;

/** The global of the ":telcom_mc" process, which hosts the MC push platform. */
public class ExTelcommcG extends BaseG implements ExCommonG {
	private static ExTelcommcG sharedInstance;
	private ExCommonG.Data mData;

	/**
	 * Null until init has run.
	 */
	public static ExTelcommcG instance() {
		return sharedInstance;
	}

	public static void init(Context context, String processName, AppDataManager dataManager) {
		sharedInstance = new ExTelcommcG();
		sharedInstance._init(context, processName, dataManager);
		sharedInstance.getData().init(context, processName, dataManager, null);
	}

	@Override
	public ExCommonG.Data getData() {
		// Created lazily without locking; init forces creation, so later calls return that same
		// object.
		if (mData == null) {
			mData = new ExCommonG.Data();
		}
		return mData;
	}
}
