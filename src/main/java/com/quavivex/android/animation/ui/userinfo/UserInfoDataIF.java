/*
 * Declares the user-info storage contract that UserInfoData implements: save one record, read back
 * the list.
 */
package com.quavivex.android.animation.ui.userinfo;

import com.quavivex.android.animation.bean.UserInfoBean;

import java.util.ArrayList;

public interface UserInfoDataIF {
	/**
	 * 保存用户信息
	 */
	public boolean addUserInfo(UserInfoBean userInfo);
	/**
	 * 获取用户信息
	 */
	public ArrayList<UserInfoBean> getUserInfoList();
}
