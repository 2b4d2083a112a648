/*
 * Request for a book's serials list. The constants name the parameters and the fields hold their
 * values. Only content_id is a string and starts null; adapt_to, sort, start and limit are ints
 * that default to 0 when unset.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 
 * 摘要：
 * 获取书籍的连载与该书籍的其他积分连载列表
 * 
 */
public class ContentSerialsPacket extends RequestPacket {
	private static final long serialVersionUID = -7015263475578398918L;
	/**书籍ID*/
	public static final String CONTENT_ID = "content_id";
	/**匹配方式*/
	public static final String ADAPT_TO = "adapt_to";
	/**排序方式*/
	public static final String SORT = "sort";
	/**偏移量*/
	public static final String START = "start";
	/**返回数量*/
	public static final String LIMIT = "limit";
	
	public String content_id;
	public int adapt_to;
	public int sort;
	public int start;
	public int limit;
}
