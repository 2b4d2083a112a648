/*
 * Request parameters for fetching a magazine package's chapter list: the package id, plus a paging
 * window given by a start item and a record count.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 杂志期刊章节列表接口参数实体类
 *
 */
public class BaoyueChapterListPacket extends RequestPacket{
	/**
	 * 杂志期刊包ID
	 */
	public static final String BOOKID ="bookid";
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
	public String bookid;
}
