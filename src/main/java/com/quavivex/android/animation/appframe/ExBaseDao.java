/*
 * Passes the database manager and open SQLiteDatabase straight to AppDao, giving app DAOs one
 * common base type.
 */
package com.quavivex.android.animation.appframe;

import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.basemodule.appframe.AppDao;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;

/** The app's DAO base. */
public abstract class ExBaseDao extends AppDao {

	public ExBaseDao(DatabaseManager databaseManager, SQLiteDatabase db) {
		super(databaseManager, db);
	}
}
