/*
 * Data-layer object for serial listings that implements ContentFilterDataIF, so it works with
 * ContentFilterBean records. It registers no DAOs, getContentFilterList returns null, and
 * addUserInfo returns false for every bean.
 */
package com.quavivex.android.animation.ui.content;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

import java.util.ArrayList;

public class ContentSerialsData extends ExBaseData  implements ContentFilterDataIF{
	
	public ContentSerialsData(AppDataManager dataManager, Context context, DaoManager daoManager) {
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
