/*
 * Data-layer object for play resource records that registers no DAOs and stores nothing.
 * getContentPlayResourcesList returns null and addContentPlayResources returns false for any bean,
 * so callers must handle a null list and a failed add.
 */
package com.quavivex.android.animation.ui.content;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.bean.ContentPlayResourcesBean;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

import java.util.ArrayList;

public class ContentPlayResourcesData extends ExBaseData  implements ContentPlayResourcesDataIF{
	
	public ContentPlayResourcesData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
	}

	@Override
	public ArrayList<ContentPlayResourcesBean> getContentPlayResourcesList() {
		return null;
	}

	@Override
	public boolean addContentPlayResources(ContentPlayResourcesBean bean) {
		return false;
	}

}
