/*
 * Adds the app's own DAO types to the base DAO layer, plus a database helper built with the SIM
 * subscriber id. The base class asks allocDaoHelper for the helper and allocDao for each DAO type.
 * allocDao passes types that are not ExType to the superclass; for an ExType it builds the DAO
 * over mDB and stores it through recordDao. On a version change, the base upgrade runs first, then
 * each ExType's DAO runs its upgrade.
 */
package com.quavivex.android.animation.appframe.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.ui.collection.CollectionDao;
import com.quavivex.android.animation.ui.demo.DemoDao;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadDao;
import com.quavivex.android.animation.ui.sysmsg.SysMsgDao;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.dao.DaoHelper;
import com.quavivex.android.basemodule.appframe.data.dao.DaoImpl;
import com.quavivex.android.basemodule.appframe.data.dao.DaoType;
import com.quavivex.android.basemodule.appframe.AppDao;

public class ExDaoImpl extends DaoImpl{
	/**
	 * Every value here has a case in allocDao, and updateSQLiteDatabaseWhenVersionX walks all of
	 * them.
	 */
	public static enum ExType implements DaoType{
		LOGIN,
		RECENTLY_READ,
		COLLECTION,
		SYSMSG;
		public final void nothing() {}
	}
	
	private ExType getType(DaoType daoType){
		return daoType instanceof ExType ? (ExType)daoType : null;
	}

	public ExDaoImpl(Context context) {
		super(context);
	}

	@Override
	protected DaoHelper allocDaoHelper(DaoImpl dao, Context context) {
		return new ExDaoHelper(dao, context, getIMSI(context));
	}
	
	@Override
	protected AppDao allocDao(DaoType daoType) {
		ExType type = getType(daoType);
		if(type == null){
			return super.allocDao(daoType);
		}
		AppDao result = null;
		switch (type) {
			case LOGIN:
				result = recordDao(type, new DemoDao(this, mDB));
				break;
			case RECENTLY_READ:
				result = recordDao(type, new RecentlyReadDao(this, mDB));
				break;
			case COLLECTION:
				result = recordDao(type, new CollectionDao(this, mDB));
				break;
			case SYSMSG:
				result = recordDao(type, new SysMsgDao(this, mDB));
				break;
			default:
				GuoLog.e(ExDaoImpl.class.getSimpleName() +"--->allocDao  error 申请错误， 没有注册的dao TYPE="+type);
				break;
		}
		return result;
	}

	// The database is keyed by the SIM's subscriber id, or "nocard" without one
	private String getIMSI(Context context) {
		// TextUtils.isEmpty treats both null and "" as missing, so either case falls back to
		// "nocard".
		TelephonyManager tm=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return !TextUtils.isEmpty(tm.getSubscriberId()) ? tm.getSubscriberId() : "nocard";
	}
	
	@Override
	public void updateSQLiteDatabaseWhenVersionX(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		super.updateSQLiteDatabaseWhenVersionX(sqLiteDatabase, oldVersion, newVersion);
		ExType[] exTypes = ExType.values();
		int length = exTypes.length;
		// This loop runs after the base upgrade, in declaration order (LOGIN, RECENTLY_READ,
		// COLLECTION, SYSMSG); each DAO returned by registerDao gets the same old and new version
		// numbers.
		for(int index = 0; index <length; ++index){
			registerDao(exTypes[index]).updateSQLiteDatabaseWhenVersionX(sqLiteDatabase, oldVersion, newVersion);
		}
	}


	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}
}
