/*
 * Sits between the sys-msg business layer and SysMsgDao. registerDao fetches the DAO from the
 * DaoManager, and each later call returns a fallback (false, an empty list, or -1 from
 * getUnReadNum) when isDaoValid fails. Successful add, delete, deleteAll and update publish types
 * 1116, 1117, 1118 and 1119 through update(UpdateParam); updateUnread and the reads publish
 * nothing.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.appframe.data.dao.ExDaoImpl;
import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.clientframe.update.UpdateParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps SysMsgDao. Each call first checks isDaoValid, and successful changes publish an
 * UpdateParam whose type tells listeners what changed.
 */
public class SysMsgData extends ExBaseData implements SysMsgDataIF {
	private SysMsgDao mDao;
	public SysMsgData(AppDataManager businessManager,
			Context context, DaoManager daoManager) {
		super(businessManager, context, daoManager);
	}
	@Override
	public void registerDao() {
		if(isDaoValid()){
			mDao = (SysMsgDao) mDaoManager.registerDao(ExDaoImpl.ExType.SYSMSG);
		}
	}
	@Override
	public boolean add(String id, String msg, Integer isRead,Integer unReadNum) {
		if(!isDaoValid()){
			return false;
		}
		// mDao is set only by registerDao, so registerDao must run while the DAO is valid before
		// this call is reached.
		boolean ret = mDao.add(id,msg, isRead,unReadNum);
		//数据事件更新
		if(ret){
			//消息通知更新
			SysMsg sysMsg = new SysMsg();
			// The published SysMsg is built from the arguments with its own current time, which
			// can differ by milliseconds from the timestamp the DAO stored.
			sysMsg.setId(id);
			sysMsg.setMsg(msg);
			sysMsg.setTime(System.currentTimeMillis());
			sysMsg.setIsRead(isRead);
			UpdateParam updateMessage = new UpdateParam();
			updateMessage.type = 1116;
			updateMessage.data = sysMsg;
			update(updateMessage);
		}
		return ret;
	}

	@Override
	public boolean delete(String id) {
		if(!isDaoValid()){
			return false;
		}
		boolean ret = mDao.delete(id);
		//数据事件更新
		if(ret){
			update(new UpdateParam(1117, null));
		}
		
		return ret;
	}
	@Override
	public boolean deleteAll() {
		if(!isDaoValid()){
			return false;
		}
		boolean ret = mDao.deleteAll();
		//数据事件更新
		if(ret){
			update(new UpdateParam(1118, null));
		}
		
		return ret;
	}
	@Override
	public List<SysMsg> getList() {
		if(!isDaoValid()){
			return new ArrayList<SysMsg>();
		}
		return mDao.getList();
	}

	@Override
	public boolean update(String id, Integer isRead) {
		if(!isDaoValid()){
			return false;
		}
		boolean ret = mDao.update(id, isRead);
		//数据事件更新
		if(ret){
			update(new UpdateParam(1119, null));
		}
		
		return ret;
	}
	
	@Override
	public boolean updateUnread(String id, Integer unRead) {
		if(!isDaoValid()){
			return false;
		}
		boolean ret = mDao.updateUnread(id, unRead);
		return ret;
	}

	@Override
	public int getUnReadNum(String id, Integer unRead) {
		if(!isDaoValid()){
			// -1 marks an unusable DAO, distinct from a real count of 0.
			return -1;
		}
		return mDao.getUnReadNum(id, unRead);
	}

}
