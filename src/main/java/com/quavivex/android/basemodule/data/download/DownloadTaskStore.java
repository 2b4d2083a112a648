package com.quavivex.android.basemodule.data.download;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.AppData;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.BaseDaoType;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.download.data.DownloadDao;
import com.quavivex.clientframe.update.UpdateParam;

import java.util.LinkedList;

/** The download tasks kept in SQLite (DataType.DOWNLOAD); announces added tasks and progress. */
public class DownloadTaskStore extends AppData {
	/** Data-change codes: a task was added; a task's progress was saved. */
	public static final int UPDATE_ADD_INFO = 1301;
	public static final int UPDATE_PROGRESS = 1302;

	private DownloadDao mDao;

	public DownloadTaskStore(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
		if (isDaoValid()) {
			mDao = (DownloadDao) mDaoManager.registerDao(BaseDaoType.DOWNLOAD);
		}
	}

	public void insert(DownloadTaskInfo info) {
		if (mDao != null) {
			mDao.insert(info);
		}
		update(new UpdateParam(UPDATE_ADD_INFO, info));
	}

	public void update(DownloadTaskInfo info) {
		if (mDao != null) {
			mDao.update(info);
		}
	}

	public void updateState(DownloadTaskInfo info) {
		if (mDao != null) {
			mDao.updateState(info);
		}
	}

	public void updateProgress(DownloadTaskInfo info) {
		if (mDao != null) {
			mDao.updateProgress(info);
		}
		update(new UpdateParam(UPDATE_PROGRESS, info));
	}

	public void delete(DownloadTaskInfo info) {
		if (mDao != null) {
			mDao.delete(info);
		}
	}

	public LinkedList<DownloadTaskInfo> loadAll() {
		return mDao != null ? mDao.loadAll() : new LinkedList<DownloadTaskInfo>();
	}
}
