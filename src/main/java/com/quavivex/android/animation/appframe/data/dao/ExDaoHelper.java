/*
 * Opens a separate SQLite database for each ID, named "digua_" plus the ID, at schema version 1.
 * When it is first created, it runs the create-table SQL supplied by five column classes: demo,
 * download, recently read, collection and system messages. Each column class owns its own SQL, and
 * this helper only fixes which tables exist and the order they are created in.
 */
package com.quavivex.android.animation.appframe.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.animation.ui.collection.CollectionColumns;
import com.quavivex.android.animation.ui.demo.DemoColumns;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeColumns;
import com.quavivex.android.animation.ui.sysmsg.SysMsgColumns;
import com.quavivex.android.basemodule.appframe.data.dao.BaseDaoHelper;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;
import com.quavivex.android.basemodule.download.data.DownloadColumns;

public class ExDaoHelper extends BaseDaoHelper {

    public ExDaoHelper(DatabaseManager databaseManager, Context context, String gID) {
        // Example: gID "42" gives the database name "digua_42", so each ID gets its own file.
        super(databaseManager, context, "digua_" + gID, null, 1);
    }

    @Override
	public void onCreate(SQLiteDatabase db) {
		createAccountTable(db);
		createDownloadTable(db);
		createRecentlyReadTable(db);
		createCollectionTable(db);
		createSysMsgTable(db);
	}

	/**
	 * Despite its name, this creates the table defined by DemoColumns.
	 */
	private void createAccountTable(SQLiteDatabase db) {
		db.execSQL(DemoColumns.getCreateTableSQL());
	}
	private void createDownloadTable(SQLiteDatabase db){
		db.execSQL(DownloadColumns.getCreateTableSQL());
	}
	private void createRecentlyReadTable(SQLiteDatabase db){
		db.execSQL(RecentlyReadeColumns.getCreateTableSQL());
	}
	private void createCollectionTable(SQLiteDatabase db){
		db.execSQL(CollectionColumns.getCreateTableSQL());
	}
	private void createSysMsgTable(SQLiteDatabase db){
		db.execSQL(SysMsgColumns.getCreateTableSQL());
	}

}
