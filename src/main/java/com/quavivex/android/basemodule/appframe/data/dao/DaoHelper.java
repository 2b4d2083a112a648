/*
 * Opens the database through SQLiteOpenHelper and hands every schema upgrade to the
 * DatabaseManager given at construction; creating tables is left to subclasses.
 */
package com.quavivex.android.basemodule.appframe.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the database; schema upgrades go to the DatabaseManager. */
public abstract class DaoHelper extends SQLiteOpenHelper {
	protected final DatabaseManager mDatabaseManager;

	public DaoHelper(DatabaseManager databaseManager, Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		mDatabaseManager = databaseManager;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls this when the stored version is lower than the one passed to the
		// constructor; both numbers go through unchanged.
		mDatabaseManager.updateSQLiteDatabaseWhenVersionX(db, oldVersion, newVersion);
	}
}
