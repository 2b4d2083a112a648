/*
 * Request for a book's download resource file info. The string constants are the parameter names,
 * and the public fields carry the matching values. All three values are strings and stay null
 * until set.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 
 * 摘要：
 * 获取书籍下载资源文件信息
 * 
 */
public class ContentDownloadPacket extends RequestPacket {
	private static final long serialVersionUID = -7348997363875089527L;
	public static final String CONTENT_ID = "content_id";//内容标识
	public static final String PROVISION = "provision";//内容文件提供方
	public static final String TRACKID = "trackid";//外部参数

	/**
	 * 电子书id
	 */
	public String content_id;
	/**
	 * 电子书文件提供方
	 */
	public String provision;
	/**
	 * 外部参数
	 */
	public String trackid;

}
