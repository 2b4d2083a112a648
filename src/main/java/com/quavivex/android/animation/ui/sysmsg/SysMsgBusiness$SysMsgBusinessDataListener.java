package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.clientframe.business.BusinessDataListener;

/**
 * Callbacks a screen implements to refresh itself after system messages are added, deleted or
 * updated.
 */
public interface SysMsgBusiness$SysMsgBusinessDataListener extends BusinessDataListener{
	/**
	 * 添加系统消息
	 */
	public void onAddSysMsg(SysMsg sysMsg);
	/**
	 * 删除系统消息
	 */
	public void onDeleteSysMsg();
	/**
	 * 删除所有系统消息
	 */
	public void onDeleteAllSysMsg();
	/**
	 * 更新系统消息
	 */
	public void onUpdateSysMsg();
}
