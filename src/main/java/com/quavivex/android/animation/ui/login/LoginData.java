package com.quavivex.android.animation.ui.login;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

/** Local data slot of the login type; login state itself lives in ExCommonG.Data, so it keeps no table. */
public class LoginData extends ExBaseData {

	public LoginData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
	}
}
