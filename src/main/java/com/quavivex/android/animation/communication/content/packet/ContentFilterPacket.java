/*
 * Request for filtering books. The constants name the parameters and the fields hold their values.
 * Field and word are strings, while channel, start offset and count are ints, so unset numbers
 * default to 0.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 
 * 摘要：
 * 书籍筛选接口
 * 
 */
public class ContentFilterPacket extends RequestPacket {
	private static final long serialVersionUID = -7348997363875089527L;
	public static final String FIELD = "field";//字段名
	public static final String WORD = "word";//关键字
	public static final String CHANNELID = "channelid";//频道
	public static final String START = "start";//偏移量
	public static final String COUNT = "count";//返回数量
	
	public String field;
	public String word;
	public int channelid;
	public int start;
	public int count;
}
