package com.quavivex.android.basemodule.appframe.data.dao;

import android.database.sqlite.SQLiteDatabase;

/** What the open helper and the DAOs see of the database owner. */
public interface DatabaseManager {
	void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db, int oldVersion, int newVersion);

	void onDatabaseError(Throwable t);
}
