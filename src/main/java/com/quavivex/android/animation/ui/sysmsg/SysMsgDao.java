/*
 * Reads and writes sys_msg_table in SQLite, with one row per msg_id and columns msg, isread,
 * unread_num and timestamp. Every public method catches exceptions, prints them and passes them to
 * useDbWhenCatchThrowable. It then reports failure as false, an empty list or a count of 0. add
 * refuses a msg_id that is already present, and getList returns rows newest first.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quavivex.android.animation.appframe.ExBaseDao;
import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;

import java.util.LinkedList;
import java.util.List;

public class SysMsgDao extends ExBaseDao implements SysMsgDataIF{

	public SysMsgDao(DatabaseManager helper,
			SQLiteDatabase db) {
		super(helper, db);

	}

	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db,int oldVersion, int newVersion) {
	}
	
	/**
	 * Stamps the row with the current time; getList orders by this column, and update and
	 * updateUnread leave it unchanged.
	 */
	private void buildContentValue(String id,String msg,ContentValues cv,Integer isRead,Integer unReadNum){
		cv.put("msg", msg);
		cv.put("msg_id", id);
		cv.put("isread", isRead);
		cv.put("unread_num",unReadNum);
		cv.put("timestamp",System.currentTimeMillis());
	}
	/**
	 * Fills id, text, read flag and time; unread_num is not copied into SysMsg.
	 */
	private SysMsg buildSelect(Cursor cursor){
		if(cursor == null){
			return null;
		}
		SysMsg msg = new SysMsg();
		msg.setId(cursor.getString(cursor.getColumnIndex("msg_id")));
		msg.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
		msg.setIsRead(cursor.getInt(cursor.getColumnIndex("isread")));
		msg.setTime(cursor.getLong(cursor.getColumnIndex("timestamp")));
		return msg;
	}
	@Override
	public boolean add(String id, String msg, Integer isRead,Integer unReadNum) {
		Cursor mCursor = null;
		try{
			// An empty or null msg is rejected before any query.
			if(TextUtils.isEmpty(msg)){
				return false;
			}
			ContentValues initialValues = new ContentValues();
			buildContentValue(id,msg, initialValues,isRead,unReadNum);
			// Looks up the id first; a match logs the duplicate and returns false instead of
			// inserting a second row.
			mCursor = db.query("sys_msg_table", null, "msg_id=?",
					new String[] { String.valueOf(id) }, null, null, null);
			if(mCursor.moveToFirst()){
				GuoLog.e("SysMsgDao--->add error 消息已经存在 id="+id+";msg="+msg);
				return false;
			}
			// insert returns -1 on failure, otherwise the new row id.
			if(db.insert("sys_msg_table", null, initialValues) == -1){
				return false;
			}
			return true;
		}catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}finally{
			if(mCursor != null){
				mCursor.close();
			}
		}
		return false;
	}

	@Override
	public boolean delete(String id) {
		try {
			// An empty or null id falls through to the final false without touching the table.
			if (!TextUtils.isEmpty(id)) {
				String[] tabStr = new String[1];
				tabStr[0] = id;
				// SQLiteDatabase.delete returns the number of rows removed, so an id with no row
				// still yields true.
				if (db.delete("sys_msg_table","msg_id=?", tabStr) == -1) {
					//删除失败
					return false;
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return false;
	}

	@Override
	public boolean deleteAll() {
		try {
			// A null where clause removes every row.
			if (db.delete("sys_msg_table", null, null) == -1) {
				DhzLog.e("deleteAll  删除失败 =");
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return false;
	}

	@Override
	public List<SysMsg> getList() {
		List<SysMsg> list=new LinkedList<SysMsg>();
		Cursor mCursor = null;
        try {     
        	mCursor = db.query("sys_msg_table", null, null, null, null,null, "timestamp DESC"); 
            // buildSelect returns null only for a null cursor, so every row reached here is added.
            while (mCursor != null && mCursor.moveToNext()) {
            	SysMsg item = buildSelect(mCursor);
            	if(item != null) {
                	GuoLog.e("====item=" + item.toString());
            		list.add(item);
            	}
            }
        } catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}finally{
			if(mCursor != null){
				mCursor.close();
			}
		}
		return list;
	}

	@Override
	public boolean update(String id, Integer isRead) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("msg_id", id);
			cv.put("isread", isRead);
			// msg_id is rewritten with the same value. update returns the affected row count, so
			// an id with no matching row still counts as success.
			if (db.update("sys_msg_table", cv, "msg_id=?", new String[] { String.valueOf(id) }) == -1) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return false;
	}
	@Override
	public boolean updateUnread(String id, Integer unRead) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("msg_id", id);
			cv.put("unread_num", unRead);
			// Same pattern as update, but it writes unread_num instead of isread.
			if (db.update("sys_msg_table", cv, "msg_id=?", new String[] { String.valueOf(id) }) == -1) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return false;
	}
	
	@Override
	public int getUnReadNum(String id, Integer unRead) {
		Integer mNnReadNum=0;
		Cursor mCursor = null;
        try {     
        	// Counts rows across the table whose unread_num equals unRead by stepping through the
        	// cursor; with rows at 0, 0 and 1 and unRead 0, the result is 2.
        	mCursor = db.query("sys_msg_table", null, "unread_num="+unRead, null, null,null, null); 
            while (mCursor != null && mCursor.moveToNext()) {
            	DhzLog.d("mNnReadNum "+mNnReadNum);
            	mNnReadNum++;
            }
        } catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}finally{
			if(mCursor != null){
				mCursor.close();
			}
		}
		return mNnReadNum;
	}

}
