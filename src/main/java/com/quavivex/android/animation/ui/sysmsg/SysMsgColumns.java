package com.quavivex.android.animation.ui.sysmsg;

import android.provider.BaseColumns;

/**
 * Schema of the stored system messages. The msg column holds the JSON text that SysMsgAdapter
 * parses into SysMsgBean.
 */
public class SysMsgColumns implements BaseColumns {
	public static final String TABLE_NAME = "sys_msg_table";
	/**
	 * 消息id;
	 */
	public static final String ID = "msg_id";
	/**
	 * 消息内容；
	 */
	public static final String MSG = "msg";
    /**
     * 0 代表未读    1代表已读；
     */
    public static final String ISREAD = "isread";
    /**
     * 未读消息个数；
     */
    public static final String UNREADNUM = "unread_num";
    /**
     * 时间戳；
     */
    public static final String TIMESTAMP = "timestamp";
    
	/**
	 * The table has no key or constraints, so msg_id is not unique at the table level.
	 */
	public static final String getCreateTableSQL() {
		StringBuilder mBuffer = new StringBuilder();
		mBuffer.append(" CREATE TABLE ").append(TABLE_NAME)
				.append(" ( ").append(ID).append(" TEXT ,")
				.append(MSG).append(" TEXT ,")
				.append(ISREAD).append(" INTEGER ,") 
				.append(UNREADNUM).append(" INTEGER ,") 
                .append(TIMESTAMP).append(" INTEGER ") 
				.append(" );");
		return mBuffer.toString();
	}
}
