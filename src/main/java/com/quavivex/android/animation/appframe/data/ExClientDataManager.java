/*
 * Adds the app's own data types to the base data manager and builds the data object for each one
 * when it is first needed. The base class calls allocDaoImpl to get an ExDaoImpl, and calls
 * allocData when it needs a data type. allocData passes types that are not ExType back to the
 * superclass. For an ExType, it builds the matching data object from this manager, the context and
 * the shared dao, then stores it through recordData.
 */
package com.quavivex.android.animation.appframe.data;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.appframe.data.dao.ExDaoImpl;
import com.quavivex.android.animation.ui.collection.CollectionData;
import com.quavivex.android.animation.ui.demo.DemoData;
import com.quavivex.android.animation.ui.lastread.LastReadData;
import com.quavivex.android.animation.ui.login.LoginData;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadData;
import com.quavivex.android.animation.ui.sysmsg.SysMsgData;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.DataType;
import com.quavivex.android.basemodule.appframe.data.dao.DaoImpl;
import com.quavivex.android.basemodule.appframe.AppData;

public class ExClientDataManager extends AppDataManager{
	/**
	 * These are the data types this manager adds; the base class sees them only as DataType, so
	 * allocData narrows them with getExType.
	 */
	public enum ExType implements DataType{
		DEMO,
		USERINFO,
		LOGIN,
		RECENTLY_READ,
		COLLECTION,
		LASTREAD,
		SYSMSG;
		public final void nothing() {}
	}
	
	/**
	 * Returns null for any DataType not declared in ExType, which tells allocData to defer to the
	 * base class.
	 */
	private ExType getExType(DataType type){
		return type instanceof ExType ? (ExType)type : null;
	}
	
	public ExClientDataManager(Context context, boolean isAsync) {
		super(context, isAsync);
	}

	@Override
	public DaoImpl allocDaoImpl(Context context) {
		return new ExDaoImpl(context);
	}
	
	@Override
	protected AppData allocData(DataType type) {
		ExType exType = getExType(type);
		if(exType == null){
			return super.allocData(type);
		}
		AppData result = null;
		switch (exType) {
			case DEMO:
				result = recordData(exType, new DemoData(this, mContext, dao));
				break;
			case LOGIN:
				result = recordData(exType, new LoginData(this, mContext, dao));
				break;
			case RECENTLY_READ:
				result = recordData(exType, new RecentlyReadData(this, mContext, dao));
				break;
			case COLLECTION:
				result = recordData(exType, new CollectionData(this, mContext, dao));
				break;
			case LASTREAD:
				result = recordData(exType, new LastReadData(this, mContext, dao));
				break;
			case SYSMSG:
				result = recordData(exType, new SysMsgData(this, mContext, dao));
				break;
			// An ExType with no case, such as USERINFO, ends here: the error is logged and null is
			// returned.
			default:
				GuoLog.e(ExClientDataManager.class.getSimpleName() +"--->allocData error 申请错误， 没有注册的DATA TYPE="+exType);
				break;
		}
		return result;
	}

	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}
}
