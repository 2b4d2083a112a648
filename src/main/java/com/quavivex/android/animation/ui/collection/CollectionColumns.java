/*
 * Names the columns of the local collection table and builds the SQL statement that creates it.
 */
package com.quavivex.android.animation.ui.collection;

import android.provider.BaseColumns;

public class CollectionColumns implements BaseColumns {

	public static final String BOOKID = "bookid";
	public static final String CONTENTID = "content_id";
	public static final String SUBCONTENT_ID = "subcontent_id";
	public static final String USER_ID = "userid";
	public static final String MARKNUM = "markNum";
	public static final String CHAPTER = "chapter";
	public static final String TOTAL_CHAPTERS = "total_chapters";
	public static final String TIMESTAMP = "timestamp";

	public static final String TABLE_NAME = "collecton_table";

	/**
	 * Produces " CREATE TABLE collecton_table ( bookid TEXT ,content_id TEXT , ... ,timestamp
	 * INTEGER  );", with four TEXT columns, four INTEGER columns, and no key or constraints.
	 */
	public static final String getCreateTableSQL() {
		StringBuilder builder = new StringBuilder();
		builder.append(" CREATE TABLE ");
		builder.append(TABLE_NAME);
		builder.append(" ( ");

		builder.append(BOOKID);
		builder.append(" TEXT ,");

		builder.append(CONTENTID);
		builder.append(" TEXT ,");

		builder.append(SUBCONTENT_ID);
		builder.append(" TEXT ,");

		builder.append(USER_ID);
		builder.append(" TEXT ,");

		builder.append(MARKNUM);
		builder.append(" INTEGER ,");

		builder.append(CHAPTER);
		builder.append(" INTEGER ,");

		builder.append(TOTAL_CHAPTERS);
		builder.append(" INTEGER ,");

		// The last column has no trailing comma; a column appended after it must add one here, or
		// the statement fails to parse.
		builder.append(TIMESTAMP);
		builder.append(" INTEGER ");

		builder.append(" );");

		return builder.toString();
	}
}
