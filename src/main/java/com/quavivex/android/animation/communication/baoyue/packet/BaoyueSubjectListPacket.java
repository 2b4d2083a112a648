/*
 * Request parameters for the magazine list: a start item and record count as strings, and a flag
 * saying whether cached data may be used.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 杂志期刊列表接口参数实体类
 */
public class BaoyueSubjectListPacket extends RequestPacket{
	private static final long serialVersionUID = -1010459337908451910L;
	/**
	 * 获取的总的记录数
	 */
	public static final String COUNT ="count";
	/**
	 * 获取的目录起始项
	 */
	public static final String START ="start";
	
	public String count;
	public String start;
	public boolean bUseCache;//是否使用缓存
}
