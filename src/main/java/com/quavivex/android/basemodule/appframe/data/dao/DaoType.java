package com.quavivex.android.basemodule.appframe.data.dao;

/** Key of a DAO; app enums implement it. */
public interface DaoType {
	/** Empty marker method. */
	void nothing();
}
