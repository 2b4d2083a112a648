/*
 * Holds the recently-read table's column names and builds its CREATE TABLE statement from them.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.provider.BaseColumns;

/** Schema of recently_read_table, one row per bookid (RecentlyReadDao keeps it so). */
public class RecentlyReadeColumns implements BaseColumns {
	public static final String TABLE_NAME = "recently_read_table";
	public static final String BOOKID = "bookid";
	public static final String CONTENTID = "content_id";
	public static final String TAG_INDEX = "tag_index";
	public static final String TAG_PAGE = "tag_page";
	public static final String TIMESTAMP = "timestamp";

	/**
	 * The statement declares no primary key or unique constraint and no _id column from
	 * BaseColumns; tag_index and tag_page become 0 when an insert leaves them out.
	 */
	public static final String getCreateTableSQL() {
		return " CREATE TABLE " + TABLE_NAME + " ( " + BOOKID + " TEXT ," + CONTENTID + " TEXT ," + TAG_INDEX
				+ " INTEGER DEFAULT 0 ," + TAG_PAGE + " INTEGER DEFAULT 0 ," + TIMESTAMP + " INTEGER  );";
	}
}
