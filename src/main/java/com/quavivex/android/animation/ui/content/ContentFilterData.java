/*
 * Data-layer object for search results that registers no DAOs and holds no records.
 * getContentFilterList returns null and addUserInfo returns false for every bean, so callers must
 * treat the list as possibly null.
 */
package com.quavivex.android.animation.ui.content;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

import java.util.ArrayList;

public class ContentFilterData extends ExBaseData  implements ContentFilterDataIF{
	
	public ContentFilterData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
	}

	@Override
	public ArrayList<ContentFilterBean> getContentFilterList() {
		return null;
	}

	@Override
	public boolean addUserInfo(ContentFilterBean bean) {
		return false;
	}

}
