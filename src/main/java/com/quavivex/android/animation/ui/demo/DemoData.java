/*
 * Data-layer front for account storage that forwards to a DemoDao obtained in registerDao and,
 * after a successful add, raises an update notice carrying the account.
 */
package com.quavivex.android.animation.ui.demo;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.appframe.data.dao.ExDaoImpl.ExType;
import com.quavivex.android.animation.bean.AccountInfo;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.clientframe.update.UpdateParam;

import java.util.ArrayList;

public class DemoData extends ExBaseData implements DemoDataIF{
	
	private DemoDao mDao;

	public DemoData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public boolean addAccountInfo(AccountInfo accountInfo) {
		boolean result = false;
		// mDao is only set by registerDao, so that must run before this.
		if(isDaoValid()){
			if(mDao.addAccountInfo(accountInfo)){
				result = true;
				// 抛发消息
				update(new UpdateParam(1104, accountInfo.getAccount()));
			}
		}
		return result;
	}

	@Override
	public ArrayList<AccountInfo> getUserInfoList() {
		ArrayList<AccountInfo> result = new ArrayList<AccountInfo>();
		if(isDaoValid()){
			// Replaces the empty default with the DAO's result, which is null when no rows exist
			// or the query fails.
			result = mDao.getUserInfoList();
		}
		return result;
	}

	@Override
	public void registerDao() {
		if(isDaoValid()){
			mDao = (DemoDao) mDaoManager.registerDao(ExType.LOGIN);
		}
	}

}
