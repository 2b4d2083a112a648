/*
 * Stores collected books in the SQLite table collecton_table, and every query matches rows by the
 * bookid column. Two private helpers map CollectionListInfo objects to and from rows, so their
 * column lists must stay in step with each other and with the table. Each read and write method
 * catches exceptions, prints them, passes them to useDbWhenCatchThrowable and returns false or an
 * empty list instead of throwing.
 */
package com.quavivex.android.animation.ui.collection;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.animation.appframe.ExBaseDao;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;

import java.util.ArrayList;

public class CollectionDao extends ExBaseDao implements CollectionDataIF {
	public CollectionDao(DatabaseManager aHelper, SQLiteDatabase aDatabase) {
		super(aHelper, aDatabase);
	}

	/**
	 * Reads the row the cursor is currently on, looking up each column by name; it returns null
	 * only for a null cursor.
	 */
	private CollectionListInfo buildCollectionSelect(Cursor cursor) {
		if (null == cursor) {
			return null;
		}

		CollectionListInfo aInfo = new CollectionListInfo();
		aInfo.setBookId(cursor.getString(cursor.getColumnIndex("bookid")));
		aInfo.setContentId(cursor.getString(cursor.getColumnIndex("content_id")));
		aInfo.setSubContentId(cursor.getString(cursor.getColumnIndex("subcontent_id")));
		aInfo.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
		aInfo.setMarkNum(cursor.getInt((cursor.getColumnIndex("markNum"))));
		aInfo.setChapter(cursor.getInt(cursor.getColumnIndex("chapter")));
		aInfo.setTotalChapters(cursor.getInt(cursor.getColumnIndex("total_chapters")));
		aInfo.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
		return aInfo;
	}

	/**
	 * Fills all eight columns, bookid included, so an update with these values rewrites the whole
	 * row.
	 */
	private void buildContentValueCollection(CollectionListInfo aCollectionListInfo, ContentValues aCV) {
		aCV.put("bookid", aCollectionListInfo.getBookId());
		aCV.put("content_id", aCollectionListInfo.getContentId());
		aCV.put("subcontent_id", aCollectionListInfo.getSubContentId());
		aCV.put("userid", aCollectionListInfo.getUserId());
		aCV.put("markNum", aCollectionListInfo.getMarkNum());
		aCV.put("chapter", aCollectionListInfo.getChapter());
		aCV.put("total_chapters",
				aCollectionListInfo.getTotalChapters());
		aCV.put("timestamp", aCollectionListInfo.getTimestamp());
	}

	/**
	 * Does nothing here, so this table gets no migration on a version change.
	 */
	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase aDB, int aOldVersion,
			int aNewVersion) {
	}

	/**
	 * Works as an upsert: it looks for a row with the same bookid, updates that row if one exists,
	 * and otherwise inserts a new one, so repeated calls for one book do not add a second row. An
	 * insert result of -1 means the insert failed.
	 */
	@Override
	public boolean insertCollectionInfo(CollectionListInfo aInfo) {
		boolean isSuccess = false;
		if (aInfo != null) {
			Cursor cursor = null;
			try {
				ContentValues aCV = new ContentValues();
				buildContentValueCollection(aInfo, aCV);
				String[] args = {
						String.valueOf(aInfo.getBookId())
				};
				cursor = db.query("collecton_table", null,
						"bookid=?",
						args, null, null, null);

				if (cursor.moveToFirst()) {
					isSuccess = db.update("collecton_table",
							aCV, "bookid=?", args) != -1;
				} else {
					long rowId = db.insert("collecton_table", null, aCV);
					if (rowId == -1) {
						isSuccess = false;
					} else {
						isSuccess = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				useDbWhenCatchThrowable(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return isSuccess;
	}

	@Override
	public boolean isColection(CollectionListInfo aInfo) {
		if (aInfo != null) {
			Cursor cursor = null;
			try {
				String[] args = {
						String.valueOf(aInfo.getBookId())
				};
				cursor = db.query("collecton_table", null,
						"bookid=?",
						args, null, null, null);
				if (cursor.moveToFirst()) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				useDbWhenCatchThrowable(e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return false;
	}

	@Override
	public boolean updateCollectionInfo(CollectionListInfo aInfo) {
		boolean isSuccess = false;
		if (aInfo != null) {
			try {
				ContentValues aCV = new ContentValues();
				buildContentValueCollection(aInfo, aCV);
				String[] args = {
						String.valueOf(aInfo.getBookId())
				};
				isSuccess = db.update("collecton_table", aCV,
						"bookid=?", args) > 0;
			} catch (Exception e) {
				e.printStackTrace();
				useDbWhenCatchThrowable(e);
			}
		}
		return isSuccess;
	}

	@Override
	public boolean updateCollectionInfo(String aCollectionId, int aNum) {
		boolean isSuccess = false;
		try {
			ContentValues aCV = new ContentValues();
			aCV.put("total_chapters", aNum);
			String[] args = {
					String.valueOf(aCollectionId)
			};
			isSuccess = db.update("collecton_table", aCV,
					"bookid=?", args) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return isSuccess;
	}

	@Override
	public boolean deletCollectionInfo(CollectionListInfo aInfo) {
		boolean isDelSuccess = false;
		try {
			String[] args = {
					aInfo.getBookId()
			};
			isDelSuccess = db.delete("collecton_table",
					"bookid=?", args) > 0;
			if (!isDelSuccess) {
				DhzLog.e("CollectionDao--->CollectionInfo 删除失败 =" + aInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		}
		return isDelSuccess;
	}

	@Override
	public ArrayList<CollectionListInfo> getAllCollectionInfo() {
		ArrayList<CollectionListInfo> aData = new ArrayList<CollectionListInfo>();
		Cursor cursor = null;
		try {
			// Rows come back newest first by timestamp, and the list is empty, not null, when
			// there are no rows or an error occurs.
			cursor = db.query("collecton_table", null, null,
					null, null, null, "timestamp DESC");
			while (cursor != null && cursor.moveToNext()) {
				CollectionListInfo aInfo = buildCollectionSelect(cursor);
				if (aInfo != null) {
					aData.add(aInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			useDbWhenCatchThrowable(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return aData;
	}
}
