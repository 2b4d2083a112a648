/*
 * Constants for the SQLite database's version number and name.
 */
package com.quavivex.android.animation.appframe.data.dao;

public class DaoConst {
	public static final int DB_VERSION = 1;//数据库版本号
	public static final String DB_NAME = "digua";//数据库名称
}
