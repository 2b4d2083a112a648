package com.quavivex.android.basemodule.appframe.data.dao;

/** DAO types the base DaoImpl allocates itself. */
public enum BaseDaoType implements DaoType {
	DOWNLOAD;

	public final void nothing() {
	}
}
