/*
 * Holds the account table and column names and builds its create statement, "CREATE TABLE
 * account_table ( account_tag VARCHAR(100) NOT NULL );", with that single column.
 */
package com.quavivex.android.animation.ui.demo;

import android.provider.BaseColumns;

public class DemoColumns implements BaseColumns {

	/**账户表*/
	public static final String TABLE_NAME = "account_table";
	/**账户标签*/
	public static final String ACCOUNT_TAG = "account_tag";
	
	public static final String getCreateTableSQL(){
		StringBuilder sqlBuilder = new StringBuilder();
		// 创建语句
		sqlBuilder.append("CREATE TABLE ");
		// 账户表
		sqlBuilder.append(TABLE_NAME).append(" ( ");
		// 账户标签
		sqlBuilder.append(ACCOUNT_TAG).append(" VARCHAR(100) NOT NULL");
		// 结束
		sqlBuilder.append(" );");
		
		return sqlBuilder.toString();
	}

}
