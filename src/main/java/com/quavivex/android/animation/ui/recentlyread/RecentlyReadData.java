/*
 * Wraps RecentlyReadDao for the rest of the app: each operation first checks isDaoValid and
 * returns false or an empty list if that fails. Writes then post an UpdateParam through update
 * with an operation code and the affected info. mDao is assigned only in registerDao, so the other
 * methods depend on it having run.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.appframe.data.dao.ExDaoImpl.ExType;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.clientframe.update.UpdateParam;

import java.util.ArrayList;

/**
 * 描述:最近阅读数据层
 */

public class RecentlyReadData extends ExBaseData implements RecentlyReadeDataIF {
	private RecentlyReadDao mDao;

	public RecentlyReadData(AppDataManager appFrame, Context context,
			DaoManager daoManager) {
		super(appFrame, context, daoManager);
	}

	@Override
	public boolean deleteAllRecentlyReaderInfo() {
		boolean result = false;
		if (!this.isDaoValid()) {
			return result;
		}
		// Clearing all rows notifies observers only when the delete succeeded.
		result = mDao.deleteAllRecentlyReaderInfo();
		UpdateParam msg = new UpdateParam(
				1114, null);
		if (result) {
			this.update(msg);
		}
		return result;
	}

	@Override
	public boolean deleteRecentlyReaderInfo(RecentlyReadeInfo info) {
		boolean result = false;
		if (!this.isDaoValid()) {
			return result;
		}
		// Unlike delete-all, this notifies observers even when the delete returned false; insert
		// and update below do the same.
		result = mDao.deleteRecentlyReaderInfo(info);
		UpdateParam msg = new UpdateParam(
				1110, info);
		this.update(msg);
		return result;
	}

	@Override
	public ArrayList<RecentlyReadeInfo> getAllReaderInfo() { 
		ArrayList<RecentlyReadeInfo> result = new ArrayList<RecentlyReadeInfo>();
		if (!this.isDaoValid()) {
			return result;
		}
		// The DAO builds its own list, so the empty one created above is returned only when the
		// DAO check fails.
		result = mDao.getAllReaderInfo();
		return result;
	}

	@Override
	public boolean insertRecentlyReaderInfo(RecentlyReadeInfo info) {
		boolean result = false;
		if (!this.isDaoValid()) {
			return result;
		}
		result = mDao.insertRecentlyReaderInfo(info);
		UpdateParam msg = new UpdateParam(
				1108, info);
		this.update(msg);
		return result;
	}

	@Override
	public void registerDao() {
		if (!this.isDaoValid()) {
			return;
		}
		// The manager is asked for the RECENTLY_READ DAO, and the result is cast to the concrete
		// DAO type.
		this.mDao = (RecentlyReadDao) mDaoManager
				.registerDao(ExType.RECENTLY_READ);
	}

	@Override
	public boolean updateRecentlyReaderInfo(RecentlyReadeInfo info) {
		boolean result = false;
		if (!this.isDaoValid()) {
			return result;
		}
		result = mDao.updateRecentlyReaderInfo(info);
		UpdateParam msg = new UpdateParam(
				1109, info);
		this.update(msg);
		return result;
	}
}
