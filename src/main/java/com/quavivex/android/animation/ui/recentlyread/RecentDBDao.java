/*
 * Stores recently read books in a local SQLite table through one shared instance. Each public
 * method is synchronized, opens a database from the helper, runs one statement, and closes the
 * database in a finally block, so no connection stays open between calls. Exceptions are caught
 * and printed, and they come back as 0 from writes and as null from reads. Rows map to
 * BookInfoBean field by field: setContentValues handles writes and resolve handles reads.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RecentDBDao {

	/**
	 * The table and column names are shared with RecentDBHelper's CREATE TABLE statement, so every
	 * name here must match a created column.
	 */
	static final String TABLE = "RecentRecord";

	static final String BOOKID = "bookId";
	static final String BOOKTYPE = "bookType";
	static final String BOOKNAME = "bookName";
	static final String AUTHOR = "author";
	static final String SERIALPROP = "serialProp";
	static final String ISCOMPLETE = "isComplete";
	static final String INTRODUCE = "introduce";
	static final String COVERPATH = "coverPath";
	static final String ISPUBLISH = "isPublish";
	static final String AUDITSTATUS = "auditStatus";
	static final String DELETESTATUS = "deleteStatus";
	static final String STATUS = "status";
	static final String OUTBOOKID = "outBookId";
	static final String SOURCETYPE = "sourceType";

	/**
	 * Rows are matched by book id; delete and update both use this, so every row that shares an id
	 * is affected at once.
	 */
	static final String whereClause = BOOKID + "=?";

	private RecentDBHelper helper;

	private static RecentDBDao instance = null;

	/**
	 * The one instance is created lazily from the first caller's context; contexts passed on later
	 * calls are ignored.
	 */
	public static synchronized RecentDBDao getInstance(Context context) {
		if (instance == null) {
			instance = new RecentDBDao(context);
		}
		return instance;
	}

	private RecentDBDao(Context context) {
		helper = new RecentDBHelper(context);
	}

	/**
	 * Either argument may be null; writers pass null for the cursor because they open none.
	 */
	private void closeDB(SQLiteDatabase db, Cursor cursor) {
		if (db != null) {
			db.close();
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Copies fourteen bean fields into the values; a null bean or null values leaves the values
	 * unchanged.
	 */
	private void setContentValues(ContentValues values, BookInfoBean book) {
		if (book == null || values == null) {
			return;
		}
		values.put(BOOKID, book.getBookId());
		values.put(BOOKTYPE, book.getBookType());
		values.put(BOOKNAME, book.getBookName());
		values.put(AUTHOR, book.getAuthor());
		values.put(SERIALPROP, book.getSerialProp());
		values.put(ISCOMPLETE, book.getIsComplete());
		values.put(INTRODUCE, book.getIntroduce());
		values.put(COVERPATH, book.getCoverPath());
		values.put(ISPUBLISH, book.getIsPublish());
		values.put(AUDITSTATUS, book.getAuditStatus());
		values.put(DELETESTATUS, book.getDeleteStatus());
		values.put(STATUS, book.getStatus());
		values.put(OUTBOOKID, book.getOutBookId());
		values.put(SOURCETYPE, book.getSourceType());
	}

	/**
	 * 删除记录
	 * 
	 * @param bookinfor
	 */
	public synchronized int delete(BookInfoBean bookinfor) {
		// Returns the number of rows removed, or 0 when nothing matches or on any exception; a
		// null bookinfor throws inside the try and also yields 0.
		int result = 0;

		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			result = db.delete(TABLE, whereClause, new String[] { bookinfor
					.getBookId() });
		} catch (Exception e) {
			result = 0;
			e.printStackTrace();
		} finally {
			closeDB(db, null);
		}

		return result;
	}

	/**
	 * 删除所有
	 */
	public synchronized int deleteAll() {
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			// A null where clause matches every row, so the count returned is the whole table's
			// size.
			result = db.delete(TABLE, null, null);
		} catch (Exception e) {
			result = 0;
			e.printStackTrace();
		} finally {
			closeDB(db, null);
		}
		return result;
	}

	/**
	 * 插入方法
	 * 
	 * @param bookinfor
	 */
	public synchronized int insert(BookInfoBean bookinfor) {
		SQLiteDatabase db = null;
		int result = 0;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			setContentValues(values, bookinfor);
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the long
			// is narrowed to int.
			result = (int) db.insert(TABLE, null, values);
		} catch (Exception e) {
			result = 0;
			e.printStackTrace();
		} finally {
			closeDB(db, null);
		}
		return result;

	}

	/**
	 * 查询，从 position 开始最多返回 count 条
	 * 
	 * @param position
	 * @param count
	 */
	public synchronized List<BookInfoBean> search(int position, int count) {
		List<BookInfoBean> bookInfoBeans = null;

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = helper.getReadableDatabase();
			// The limit string is offset then count, for example position 20 and count 10 gives
			// "20,10", which returns up to ten rows after skipping twenty. No orderBy is passed,
			// so the table's default order applies.
			cursor = db.query(TABLE, null, null, null, null, null, null,
					position + "," + count);
			// The cursor is read completely into beans here, before the finally block closes it
			// and the database.
			bookInfoBeans = resolve(cursor);
		} catch (Exception e) {
			bookInfoBeans = null;
			e.printStackTrace();
		} finally {
			closeDB(db, cursor);
		}
		return bookInfoBeans;
	}

	private List<BookInfoBean> resolve(Cursor cursorp) {
		// A missing cursor or zero rows gives null, not an empty list, so callers of search get
		// null both for no results and for an error.
		if (cursorp == null || cursorp.getCount() <= 0) {
			return null;
		}
		List<BookInfoBean> bookInfoBeans = new ArrayList<BookInfoBean>();
		Cursor cursor = cursorp;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			BookInfoBean bookInfoBean = new BookInfoBean();
			// Each column is looked up by name and read as a string, so the physical column order
			// in the table doesn't matter.
			bookInfoBean.setBookId(cursor.getString(cursor
					.getColumnIndex(BOOKID)));
			bookInfoBean.setBookType(cursor.getString(cursor
					.getColumnIndex(BOOKTYPE)));
			bookInfoBean.setBookName(cursor.getString(cursor
					.getColumnIndex(BOOKNAME)));
			bookInfoBean.setAuthor(cursor.getString(cursor
					.getColumnIndex(AUTHOR)));
			bookInfoBean.setSerialProp(cursor.getString(cursor
					.getColumnIndex(SERIALPROP)));
			bookInfoBean.setIsComplete(cursor.getString(cursor
					.getColumnIndex(ISCOMPLETE)));
			bookInfoBean.setIntroduce(cursor.getString(cursor
					.getColumnIndex(INTRODUCE)));
			bookInfoBean.setCoverPath(cursor.getString(cursor
					.getColumnIndex(COVERPATH)));
			bookInfoBean.setIsPublish(cursor.getString(cursor
					.getColumnIndex(ISPUBLISH)));
			bookInfoBean.setAuditStatus(cursor.getString(cursor
					.getColumnIndex(AUDITSTATUS)));
			bookInfoBean.setDeleteStatus(cursor.getString(cursor
					.getColumnIndex(DELETESTATUS)));
			bookInfoBean.setStatus(cursor.getString(cursor
					.getColumnIndex(STATUS)));
			bookInfoBean.setOutBookId(cursor.getString(cursor
					.getColumnIndex(OUTBOOKID)));
			bookInfoBean.setSourceType(cursor.getString(cursor
					.getColumnIndex(SOURCETYPE)));
			bookInfoBeans.add(bookInfoBean);
			cursor.moveToNext();
		}
		return bookInfoBeans;
	}

	/**
	 * 修改记录
	 * 
	 * @param bookinfor
	 */
	public synchronized int update(BookInfoBean bookinfor) {
		int result = 0;

		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			setContentValues(values, bookinfor);
			// Overwrites all fourteen mapped columns, bookId included, on every row whose bookId
			// equals the bean's; returns the number of rows changed, or 0 if none match or on
			// error.
			result = db.update(TABLE, values, whereClause,
					new String[] { bookinfor.getBookId() });
		} catch (Exception e) {
			result = 0;
			e.printStackTrace();
		} finally {
			closeDB(db, null);
		}

		return result;
	}

}
