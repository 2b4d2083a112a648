package com.quavivex.android.basemodule.download.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.basemodule.appframe.AppDao;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;

import java.util.LinkedList;

/** Rows of DownloadColumns.TABLE, one per task, keyed by tag and url. */
public class DownloadDao extends AppDao {
	private static final String WHERE = DownloadColumns.TAG + "=? AND " + DownloadColumns.URL + "=?";

	public DownloadDao(DatabaseManager databaseManager, SQLiteDatabase db) {
		super(databaseManager, db);
	}

	public void insert(DownloadTaskInfo info) {
		try {
			db.insert(DownloadColumns.TABLE, null, values(info));
		} catch (Throwable t) {
			useDbWhenCatchThrowable(t);
		}
	}

	public void update(DownloadTaskInfo info) {
		update(info, values(info));
	}

	public void updateState(DownloadTaskInfo info) {
		ContentValues cv = new ContentValues();
		cv.put(DownloadColumns.STATE, info.state);
		update(info, cv);
	}

	public void updateProgress(DownloadTaskInfo info) {
		ContentValues cv = new ContentValues();
		cv.put(DownloadColumns.DOWNLOADED_SIZE, info.downloadedSize);
		cv.put(DownloadColumns.TOTAL_SIZE, info.totalSize);
		update(info, cv);
	}

	public void delete(DownloadTaskInfo info) {
		try {
			db.delete(DownloadColumns.TABLE, WHERE, new String[] { info.tag, info.url });
		} catch (Throwable t) {
			useDbWhenCatchThrowable(t);
		}
	}

	public LinkedList<DownloadTaskInfo> loadAll() {
		LinkedList<DownloadTaskInfo> list = new LinkedList<DownloadTaskInfo>();
		Cursor c = null;
		try {
			c = db.query(DownloadColumns.TABLE, null, null, null, null, null, "_id");
			while (c.moveToNext()) {
				DownloadTaskInfo info = new DownloadTaskInfo();
				info.taskId = c.getString(c.getColumnIndex(DownloadColumns.TASK_ID));
				info.tag = c.getString(c.getColumnIndex(DownloadColumns.TAG));
				info.name = c.getString(c.getColumnIndex(DownloadColumns.NAME));
				info.url = c.getString(c.getColumnIndex(DownloadColumns.URL));
				info.filePath = c.getString(c.getColumnIndex(DownloadColumns.FILE_PATH));
				info.extra = c.getString(c.getColumnIndex(DownloadColumns.EXTRA));
				info.state = c.getInt(c.getColumnIndex(DownloadColumns.STATE));
				info.notifyFlag = c.getInt(c.getColumnIndex(DownloadColumns.NOTIFY_FLAG));
				info.taskType = c.getInt(c.getColumnIndex(DownloadColumns.TASK_TYPE));
				info.downloadedSize = c.getLong(c.getColumnIndex(DownloadColumns.DOWNLOADED_SIZE));
				info.totalSize = c.getLong(c.getColumnIndex(DownloadColumns.TOTAL_SIZE));
				int fileSize = c.getColumnIndex(DownloadColumns.FILE_SIZE);
				info.fileSize = c.isNull(fileSize) ? null : Long.valueOf(c.getLong(fileSize));
				list.add(info);
			}
		} catch (Throwable t) {
			useDbWhenCatchThrowable(t);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(DownloadColumns.getCreateTableSQL());
	}

	private void update(DownloadTaskInfo info, ContentValues cv) {
		try {
			db.update(DownloadColumns.TABLE, cv, WHERE, new String[] { info.tag, info.url });
		} catch (Throwable t) {
			useDbWhenCatchThrowable(t);
		}
	}

	private static ContentValues values(DownloadTaskInfo info) {
		ContentValues cv = new ContentValues();
		cv.put(DownloadColumns.TASK_ID, info.taskId);
		cv.put(DownloadColumns.TAG, info.tag);
		cv.put(DownloadColumns.NAME, info.name);
		cv.put(DownloadColumns.URL, info.url);
		cv.put(DownloadColumns.FILE_PATH, info.filePath);
		cv.put(DownloadColumns.EXTRA, info.extra);
		cv.put(DownloadColumns.STATE, info.state);
		cv.put(DownloadColumns.NOTIFY_FLAG, info.notifyFlag);
		cv.put(DownloadColumns.TASK_TYPE, info.taskType);
		cv.put(DownloadColumns.DOWNLOADED_SIZE, info.downloadedSize);
		cv.put(DownloadColumns.TOTAL_SIZE, info.totalSize);
		cv.put(DownloadColumns.FILE_SIZE, info.fileSize);
		return cv;
	}
}
