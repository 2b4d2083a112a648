/*
 * Implements UserInfoDataIF on ExBaseData. As written, registerDao registers nothing, addUserInfo
 * always returns false and getUserInfoList returns null, so callers must null-check the list.
 */
package com.quavivex.android.animation.ui.userinfo;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;

import java.util.ArrayList;

public class UserInfoData extends ExBaseData implements UserInfoDataIF{

	public UserInfoData(AppDataManager mgr, Context context, DaoManager dao) {
		super(mgr, context, dao);
	}

	@Override
	public void registerDao() {
	}

	@Override
	public boolean addUserInfo(UserInfoBean userInfo) {
		// A false result means the record was not saved.
		return false;
	}

	@Override
	public ArrayList<UserInfoBean> getUserInfoList() {
		return null;
	}
	

}
