package com.quavivex.android.basemodule.appframe;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.clientframe.update.UpdateSource;

/** Local model of one DataType; changes are announced with update(UpdateParam). */
public abstract class AppData extends UpdateSource {
	protected AppDataManager mDataManager;
	protected Context mContext;
	protected DaoManager mDaoManager;

	public AppData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		mDataManager = dataManager;
		mContext = context;
		mDaoManager = daoManager;
	}

	/** Fetches this data's DAOs; called by AppDataManager after creation. */
	public abstract void registerDao();

	public boolean isDaoValid() {
		return mDaoManager != null && mDaoManager.isValid();
	}
}
