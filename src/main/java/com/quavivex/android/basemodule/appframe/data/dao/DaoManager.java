package com.quavivex.android.basemodule.appframe.data.dao;

import com.quavivex.android.basemodule.appframe.AppDao;

/** What data objects see of the database layer. */
public interface DaoManager {
	/** The DAO of the type, created on first use; null for an unknown type. */
	AppDao registerDao(DaoType type);

	/** Whether the database is open. */
	boolean isValid();
}
