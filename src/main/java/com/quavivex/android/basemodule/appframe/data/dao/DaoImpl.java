package com.quavivex.android.basemodule.appframe.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quavivex.android.basemodule.appframe.AppDao;
import com.quavivex.android.basemodule.download.data.DownloadDao;

import java.util.HashMap;

/** Owns the SQLite database and one DAO per DaoType. The database opens in the constructor. */
public abstract class DaoImpl implements DaoManager, DatabaseManager {
	private static final String TAG = "DaoImpl";

	protected SQLiteDatabase mDB;
	private final HashMap<DaoType, AppDao> mDaos = new HashMap<DaoType, AppDao>();

	public DaoImpl(Context context) {
		try {
			mDB = allocDaoHelper(this, context).getWritableDatabase();
		} catch (RuntimeException e) {
			Log.e(TAG, "cannot open database", e);
		}
		// DAOs made during onCreate/onUpgrade saw no database yet: make them again on demand.
		synchronized (mDaos) {
			mDaos.clear();
		}
	}

	protected abstract DaoHelper allocDaoHelper(DaoImpl dao, Context context);

	/** Base DAO types; the download DAO comes with the download module. */
	protected AppDao allocDao(DaoType type) {
		if (type == BaseDaoType.DOWNLOAD) {
			return recordDao(type, new DownloadDao(this, mDB));
		}
		return null;
	}

	protected AppDao recordDao(DaoType type, AppDao dao) {
		if (dao != null) {
			synchronized (mDaos) {
				mDaos.put(type, dao);
			}
		}
		return dao;
	}

	@Override
	public AppDao registerDao(DaoType type) {
		synchronized (mDaos) {
			AppDao dao = mDaos.get(type);
			if (dao == null) {
				dao = allocDao(type);
				if (dao != null && !mDaos.containsKey(type)) {
					mDaos.put(type, dao);
				}
			}
			return dao;
		}
	}

	@Override
	public boolean isValid() {
		return mDB != null && mDB.isOpen();
	}

	/** Upgrades the base DAOs' tables; subclasses add theirs. */
	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (BaseDaoType type : BaseDaoType.values()) {
			AppDao dao = registerDao(type);
			if (dao != null) {
				dao.updateSQLiteDatabaseWhenVersionX(db, oldVersion, newVersion);
			}
		}
	}

	@Override
	public void onDatabaseError(Throwable t) {
		Log.e(TAG, "database error, open=" + isValid(), t);
	}
}
