package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import java.util.List;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventListener;

/**
 * Business layer for system messages. Every data method forwards to the SysMsgData registered in
 * registerData.
 */
public class SysMsgBusiness extends ExBaseBusiness implements SysMsgDataIF {
	private SysMsgData mData;

	public SysMsgBusiness(AppDataManager appDataManager ){
		super(appDataManager);
	}
	public SysMsgBusiness(AppDataManager appDataManager , UiCallBack lc){
		super(appDataManager, lc);
	}
	/**
	 * 注册数据实体类
	 */
	@Override
	public void registerData() {
		// mData is only set here, so this must run before any of the data methods below are
		// called.
		mData = (SysMsgData) CommonUtil.G().getDataManager().registerData(ExClientDataManager.ExType.SYSMSG);
	}

	/**
	 * 获取事件对应类
	 */
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		return null;
	}
	
	/**
	 * 获取数据请求对应类
	 */
	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// Handle types 1116 to 1119 map to add, delete, delete all and update. The same four codes
		// must stay listed in interest(), or their data will not reach this business.
		HashMap<Integer, DataHandle> handleArray = new HashMap<Integer, DataHandle>();
		handleArray.put(1116, new AddSysMsgDataHandle(this));
		handleArray.put(1117, new DeleteSysMsgDataHandle(this));
		handleArray.put(1118, new DeleteAllSysMsgDataHandle(this));
		handleArray.put(1119, new UpdateSysMsgDataHandle(this));
		return handleArray;
	}
	
	/**
	 * 是否需要当前的业务层
	 */
	@Override
	public boolean interest(int nHandleType) {
		boolean bInterest = false;
		switch (nHandleType) {
		case 1116:
		case 1117:
		case 1118:
		case 1119:
			bInterest = true;
			break;
		}
		return bInterest;
	}

	/**
	 * 用户需要的数据刷新
	 */
	@Override
	public boolean filter(int handledType) {
		return false;
	}
	/**
	 * 返回数据的请求类(应用层与数据层交互的接口)
	 */

	@Override
	public boolean add(String msgId,String msg,Integer isRead,Integer unreadNum) {
		return mData.add(msgId, msg, isRead,unreadNum);
	}

	@Override
	public List<SysMsg> getList() {
		return mData.getList();
	}

	@Override
	public boolean update(String msgId, Integer isRead) {
		return mData.update(msgId, isRead);
	}

	@Override
	public boolean delete(String msgId) {
		return mData.delete(msgId);
	}
	@Override
	public int getUnReadNum(String msgId,Integer needAll) {
		return mData.getUnReadNum(msgId,needAll);
	}
	@Override
	public boolean deleteAll() {
		return mData.deleteAll();
	}
	@Override
	public boolean updateUnread(String msgId, Integer isRead) {
		return mData.updateUnread(msgId, isRead);
	}

	/**
	 * Callbacks a screen implements to refresh itself after system messages are added, deleted or
	 * updated.
	 */
	public interface SysMsgBusinessDataListener extends DataListener{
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

	/**
	 * 事件接口类
	 */
	public interface SysMsgBusinessEventListener extends EventListener {
	}
}
