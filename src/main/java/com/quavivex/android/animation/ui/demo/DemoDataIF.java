package com.quavivex.android.animation.ui.demo;

import com.quavivex.android.animation.bean.AccountInfo;

import java.util.ArrayList;

/**
 * 应用层Dao层接口
 */
public interface DemoDataIF {
	
	/**
	 * add accountInfo to db
	 * @param accountInfo 需要记录到db的对象
	 * @return true 插入或更新成功， false 失败
	 */
	public boolean addAccountInfo(AccountInfo accountInfo);
	
	/**
	 * get accountInfo list from db
	 * @return accountInfo列表
	 */
	public ArrayList<AccountInfo> getUserInfoList();
}
