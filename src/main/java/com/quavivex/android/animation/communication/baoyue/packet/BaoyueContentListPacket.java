/*
 * Request parameters for a magazine issue's article list: the issue's catalogue id, plus a paging
 * window of start item and record count, all held as strings.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 杂志期刊文章列表接口参数实体类
 */
public class BaoyueContentListPacket extends RequestPacket{
	/**
	 * 杂志期刊期刊Id
	 */
	public static final String CATALOGUEID ="catalogueid";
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
	public String catalogueid;
}
