package com.quavivex.android.basemodule.appframe.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The app's helper base: a downgrade goes to the same hook as an upgrade instead of failing. */
public abstract class BaseDaoHelper extends DaoHelper {

	public BaseDaoHelper(DatabaseManager databaseManager, Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(databaseManager, context, name, factory, version);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		mDatabaseManager.updateSQLiteDatabaseWhenVersionX(db, oldVersion, newVersion);
	}
}
