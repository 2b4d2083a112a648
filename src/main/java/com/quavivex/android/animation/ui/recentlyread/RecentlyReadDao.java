/*
 * Stores one row per bookid in recently_read_table for recently read books.
 * insertRecentlyReaderInfo queries by bookid and updates an existing row or inserts a new one. The
 * shared row builder writes bookid, content_id and timestamp, while the chapter index and page
 * (tag_index, tag_page) are written only by setLastReaderChapter and read back by getLastReader.
 * Every method catches exceptions, passes them to useDbWhenCatchThrowable, and reports false, 0 or
 * the list gathered so far.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.animation.appframe.ExBaseDao;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;

import java.util.ArrayList;

public class RecentlyReadDao extends ExBaseDao implements RecentlyReadeDataIF {

	public RecentlyReadDao(DatabaseManager daoCreator, SQLiteDatabase db) {
		super(daoCreator, db);
	}
	/**
	 * 构造插入数据库的值
	 * 
	 * @param info
	 * @param values
	 */
	private void buildContentValueRecentlyRead(RecentlyReadeInfo info,
			ContentValues values) {
		// The chapter columns are not put here, so insert and update through this builder keep the
		// stored tag_index and tag_page of an existing row.
		values.put("bookid", info.getBookid());
		values.put("content_id", info.getContentId());
		values.put("timestamp", info.getTimestamp());
	}
	
	/**
	 * 创建RecentlyReadeInfo对象
	 * 
	 * @param cursor
	 */
	private RecentlyReadeInfo buildRecentlyReadSelect(Cursor cursor) {
		// Returns null for a null cursor; otherwise all five columns are read from the cursor's
		// current row.
		RecentlyReadeInfo info = null;
		if (cursor != null) {
			info = new RecentlyReadeInfo();
			info.setBookid(cursor.getString(cursor
					.getColumnIndex("bookid")));
			info.setContentId(cursor.getString(cursor
					.getColumnIndex("content_id")));
			info.setIndex(cursor.getInt(cursor.getColumnIndex("tag_index")));
			info.setPage(cursor.getInt(cursor.getColumnIndex("tag_page")));
			info.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
		}
		return info;
	}
	@Override
	public boolean deleteAllRecentlyReaderInfo() {
		boolean result = false;
		try {
			int deleNum = db.delete("recently_read_table", null, null);
			// delete returns a row count, so clearing an empty table yields 0 and still returns
			// true.
			if (deleNum == -1) {
				DhzLog.e("RecentlyReadeDao--->deleteAllRecentlyReadeInfo 删除失败 =");
				return result;
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return result;
	}
	@Override
	public boolean deleteRecentlyReaderInfo(RecentlyReadeInfo info) {
		boolean result = false;
		try {
			int deleNum = -1;
			String s = "bookid" + "=?";
			// A null info throws here inside the try, which ends in the catch and returns false.
			String[] where = { info.getBookid() };
			deleNum = db.delete("recently_read_table", s, where);
			if (deleNum == -1) {
				DhzLog.e("RecentlyReadeDao--->deleteRecentlyReadeInfo 删除失败 ="
						+ info);
				return result;
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return result;
	}
	@Override
	public ArrayList<RecentlyReadeInfo> getAllReaderInfo() {
		ArrayList<RecentlyReadeInfo> list = new ArrayList<RecentlyReadeInfo>();
		String selection = null;
		String selectionArgs[] = null;
		Cursor c = null;
		try {
			c = db.query("recently_read_table", null, selection,
					selectionArgs, null, null,"timestamp"+" DESC");
			while (c != null && c.moveToNext()) {
				RecentlyReadeInfo info = buildRecentlyReadSelect(c);
				if (info != null) {
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}
	
	public int getLastReader(String bookid,boolean isTagIndex){
		// Stays 0 when no row matches or the query fails, so callers can't tell "no record" from a
		// stored 0.
		int result=0;
		Cursor cursor=null;
		try {
			String selection = "bookid"+"=?";
			// String.valueOf turns a null bookid into the text "null", which matches no real id.
			String[] selectionArgs = { String.valueOf(bookid) };
			cursor = db.query("recently_read_table", null, selection, selectionArgs, null, null, null);
			if(cursor != null && cursor.moveToNext()){
				if(isTagIndex){
					result = cursor.getInt(cursor.getColumnIndex("tag_index"));
				}else{
					result = cursor.getInt(cursor.getColumnIndex("tag_page"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}finally{
			if(cursor !=null){
				cursor.close();
			}
		}
		return result;
	}
	
	@Override
	public boolean insertRecentlyReaderInfo(RecentlyReadeInfo info) {
		boolean result = false;
		if (info == null) {
			return result;
		}
		long rowid = -1;
		Cursor cursor = null;
		try {
			ContentValues values = new ContentValues();
			buildContentValueRecentlyRead(info, values);
			String selection = "bookid"+"=?";
			String[] selectionArgs = { String.valueOf(info.getBookid()) };
			cursor = db.query("recently_read_table", null, selection, selectionArgs, null, null, null);
			// The existence check decides upsert: a row for this bookid is updated in place,
			// otherwise a new row is inserted; the finally block closes the cursor on both paths.
			boolean isUpdate = cursor.moveToFirst();
			if(isUpdate){
				rowid = db.update("recently_read_table", values, selection, selectionArgs);
				return rowid != -1;
			}
			rowid = db.insert("recently_read_table", null, values);
			if (rowid == -1) {
				return result;
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return result;
	}
	
	public boolean setLastReaderChapter(String bookid,int chapterIndex,int chapterPage){
		boolean result = false;
		if(bookid == null){
			return result;
		}
		try {
			ContentValues values = new ContentValues();
			values.put("bookid", bookid);
			values.put("tag_index", chapterIndex);
			values.put("tag_page", chapterPage);
			values.put("timestamp", System.currentTimeMillis());
			// This only updates and never creates a row, so a bookid with no row is left absent
			// and false is returned.
			long update = db.update("recently_read_table", values, "bookid"+"=?", new String[] { bookid });
			// Only a positive count counts as success, so an unknown bookid gives false.
			if(update > 0){
				result = true;
			}
		} catch (Exception e) {
			GuoLog.e(e);
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return result;
	}

	@Override
	public boolean updateRecentlyReaderInfo(RecentlyReadeInfo info) {
		boolean result = false;
		if (info == null) {
			return result;
		}
		try {
			ContentValues values = new ContentValues();
			buildContentValueRecentlyRead(info, values);
			String selection = "bookid";
			selection = selection + "=?";
			String[] selectionArgs = { String.valueOf(info.getBookid()) };
			int update = db.update("recently_read_table",
					values, selection, selectionArgs);
			// Only -1 is treated as failure, so an update that matches no row (count 0) still
			// returns true.
			if (update == -1) {
				return result;
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return result;
	}
	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db, int oldVersion,
			int currentVersion) {
	}
}
