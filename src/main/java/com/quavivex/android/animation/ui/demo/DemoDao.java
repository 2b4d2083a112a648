/*
 * SQLite access for stored accounts: the account is Base64-encoded before it is written and
 * decoded on read, and only the account column exists, so no password is kept. Writes look up the
 * encoded value first, so a repeated account updates its row instead of adding a second one.
 */
package com.quavivex.android.animation.ui.demo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavivex.android.animation.appframe.ExBaseDao;
import com.quavivex.android.animation.bean.AccountInfo;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.data.dao.DatabaseManager;

import java.util.ArrayList;

public class DemoDao extends ExBaseDao implements DemoDataIF{
	
	public DemoDao(DatabaseManager daoOwner, SQLiteDatabase db) {
		super(daoOwner, db);
	}

	@Override
	public boolean addAccountInfo(AccountInfo accountInfo) {
		boolean result = true;
		//账户列Base64编码
		AccountInfo accountInfo_secret = new AccountInfo(CommonUtil.encodeBase64(accountInfo.getAccount()), "");
		ContentValues values = new ContentValues();
		values.put(DemoColumns.ACCOUNT_TAG, accountInfo_secret.getAccount());
		
		Cursor cursor = null;
		try {
			// A matching row means the account is already stored, so the branch below updates it;
			// otherwise a new row is inserted.
			cursor = db.query(DemoColumns.TABLE_NAME, null, DemoColumns.ACCOUNT_TAG + " = '" + accountInfo_secret.getAccount()+"'", null, null, null, null);
			if(cursor.moveToFirst()){
				//更新
				if(db.update(DemoColumns.TABLE_NAME, values, DemoColumns.ACCOUNT_TAG + " = '" + accountInfo_secret.getAccount()+"'", null) == -1){
					result = false;
				}
			}else{
				//插入
				if(db.insert(DemoColumns.TABLE_NAME, null, values) == -1){
					result = false;
				}
			}
		} catch (Exception e) {
			// Any exception makes the call report false; the cursor is still closed in finally.
			result = false;
			useDbWhenCatchThrowable(e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return result;
	}

	@Override
	public ArrayList<AccountInfo> getUserInfoList() {
		// Stays null when the table is empty or the query fails, so callers get null rather than
		// an empty list.
		ArrayList<AccountInfo> userInfoList = null;
		Cursor cursor = null;
		try {
			cursor = db.query(DemoColumns.TABLE_NAME, null, null, null, null, null, null);
			if(cursor.moveToFirst()){
				userInfoList = new ArrayList<AccountInfo>();
				do{
					AccountInfo baseUserInfo = new AccountInfo(cursor.getString(cursor.getColumnIndex(DemoColumns.ACCOUNT_TAG)), "");
					baseUserInfo.setAccount(CommonUtil.decodeBase64(baseUserInfo.getAccount()));
					// The password passed in here is the empty string given to the constructor
					// above, since no password column exists.
					baseUserInfo.setPassword(CommonUtil.decodeBase64(baseUserInfo.getPassword()));
					userInfoList.add(baseUserInfo);
				}while(cursor.moveToNext());
			}
		} catch (Exception e) {
			useDbWhenCatchThrowable(e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return userInfoList;
	}
	
	// ////////////////////////////////////////////
	// ///////////////以下为数据库升级相关方法//////////////
	// ////////////////////////////////////////////
	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase db, int version, int newVersion){
	}
}
