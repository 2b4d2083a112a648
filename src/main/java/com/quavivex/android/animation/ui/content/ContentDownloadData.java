/*
 * Data-layer object for download records that registers no DAOs and keeps nothing. The list getter
 * returns null and the add method returns false for every bean, so callers must null-check the
 * list and cannot rely on adds succeeding.
 */
package com.quavivex.android.animation.ui.content;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.bean.ContentDownloadBean;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

import java.util.ArrayList;

public class ContentDownloadData extends ExBaseData  implements ContentDownloadDataIF{
	
	public ContentDownloadData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
	}

	@Override
	public ArrayList<ContentDownloadBean> getContentDownloadList() {
		return null;
	}

	@Override
	public boolean addContentDownload(ContentDownloadBean bean) {
		return false;
	}

}
