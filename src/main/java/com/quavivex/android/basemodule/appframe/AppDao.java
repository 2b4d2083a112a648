package com.quavivex.android.basemodule.appframe;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;

/** Base DAO: one table set on the shared database. */
public abstract class AppDao {
	protected final DatabaseManager mDatabaseManager;
	protected SQLiteDatabase db;

	public AppDao(DatabaseManager databaseManager, SQLiteDatabase db) {
		this.mDatabaseManager = databaseManager;
		this.db = db;
	}

	/** Logs a database failure and reports it to the database owner. */
	protected void useDbWhenCatchThrowable(Throwable t) {
		Log.e(getClass().getSimpleName(), "database error", t);
		if (mDatabaseManager != null) {
			mDatabaseManager.onDatabaseError(t);
		}
	}

	public abstract void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db, int oldVersion, int newVersion);
}
