/*
 * Creates and opens the SQLite file that RecentDBDao reads and writes. On first creation it builds
 * one table with an auto-increment _id key and one column for each RecentDBDao column name, and
 * the DAO's queries rely on these columns existing.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class RecentDBHelper extends SQLiteOpenHelper {
	static final String NAME = "RecentHelper.db";
	/**
	 * onUpgrade does nothing, so raising this version would open an existing file with its old
	 * schema unchanged.
	 */
	static final int VERSION = 1;// 第一代

	public RecentDBHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column names come from RecentDBDao constants so both classes stay in step; SQLite does
		// not enforce the declared VARCHAR lengths.
		String sql = "CREATE TABLE " + RecentDBDao.TABLE + " ("
				+ BaseColumns._ID + " integer primary key autoincrement, "
				+ RecentDBDao.BOOKID + " VARCHAR(30), " + RecentDBDao.BOOKTYPE
				+ " VARCHAR(20), " + RecentDBDao.BOOKNAME + " VARCHAR(50), "
				+ RecentDBDao.AUTHOR + " VARCHAR(30), "
				+ RecentDBDao.SERIALPROP + " VARCHAR(10), "
				+ RecentDBDao.ISCOMPLETE + " VARCHAR(10), "
				+ RecentDBDao.INTRODUCE + " VARCHAR(128), "
				+ RecentDBDao.COVERPATH + " TEXT, " + RecentDBDao.ISPUBLISH
				+ " VARCHAR(10), " + RecentDBDao.AUDITSTATUS
				+ " VARCHAR(10), " + RecentDBDao.DELETESTATUS
				+ " VARCHAR(10), " + RecentDBDao.STATUS + " VARCHAR(10), "
				+ RecentDBDao.OUTBOOKID + " VARCHAR(30), "
				+ RecentDBDao.SOURCETYPE + " VARCHAR(10)" + ")";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
