/*
 * Hands the data manager, context and DAO manager straight to AppData, so app data classes share
 * one base type with no added behaviour.
 */
package com.quavivex.android.animation.appframe;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.AppData;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

/** The app's data base. */
public abstract class ExBaseData extends AppData {

	public ExBaseData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}
}
