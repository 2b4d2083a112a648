package com.quavivex.android.basemodule.appframe.data;

import android.content.Context;

import com.quavivex.android.basemodule.appframe.AppData;
import com.quavivex.android.basemodule.appframe.data.dao.DaoImpl;
import com.quavivex.android.basemodule.data.download.DownloadTaskStore;
import com.quavivex.clientframe.common.observer.DataObserver;
import com.quavivex.clientframe.data.DataManager;

import java.util.ArrayList;
import java.util.HashMap;

/** Registry of the process's data objects, one per DataType, over one database. */
public class AppDataManager extends DataManager {
	protected Context mContext;
	protected DaoImpl dao;
	private final HashMap<DataType, AppData> mDatas = new HashMap<DataType, AppData>();
	private DataObserver mObserver;

	/** The database opens synchronously here; isAsync is kept for the callers' signature. */
	public AppDataManager(Context context, boolean isAsync) {
		mContext = context;
		dao = allocDaoImpl(context);
	}

	/** The database owner; null means no database. */
	public DaoImpl allocDaoImpl(Context context) {
		return null;
	}

	/** The data of the type, created (and its DAOs fetched) on first use; null for an unknown type. */
	public AppData registerData(DataType type) {
		AppData data;
		synchronized (mDatas) {
			data = mDatas.get(type);
			if (data != null) {
				return data;
			}
			data = allocData(type);
			if (data != null && mDatas.get(type) != data) {
				recordData(type, data);
			}
		}
		if (data != null) {
			data.registerDao();
		}
		return data;
	}

	/** Base data types; the download store comes with the download module. */
	protected AppData allocData(DataType type) {
		if (type == BaseDataType.DOWNLOAD) {
			return new DownloadTaskStore(this, mContext, dao);
		}
		return null;
	}

	/** Caches the data and attaches the observer. */
	protected AppData recordData(DataType type, AppData data) {
		if (data == null) {
			return null;
		}
		DataObserver observer;
		synchronized (mDatas) {
			mDatas.put(type, data);
			observer = mObserver;
		}
		if (observer != null) {
			data.registerObserver(observer);
		}
		return data;
	}

	/** Sets the one observer of every data object, present and future. */
	public void setDataObserver(DataObserver observer) {
		ArrayList<AppData> datas;
		DataObserver old;
		synchronized (mDatas) {
			old = mObserver;
			mObserver = observer;
			datas = new ArrayList<AppData>(mDatas.values());
		}
		for (AppData data : datas) {
			if (old != null) {
				data.unregisterObserver(old);
			}
			if (observer != null) {
				data.registerObserver(observer);
			}
		}
	}
}
