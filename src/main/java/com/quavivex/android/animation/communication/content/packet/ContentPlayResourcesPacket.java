/*
 * Request for a book's playback resource file info. The string constants name the request
 * parameters, and the public fields carry values for content id, provider, external tracking
 * value, return type and serial flag, all as strings that stay null until set.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 
 * 摘要：
 * 获取书籍播放资源文件信息
 * 
 */
public class ContentPlayResourcesPacket extends RequestPacket {
	private static final long serialVersionUID = -7348997363875089527L;
	public static final String ADAPT_TO = "adapt_to";
	public static final String AREA = "area";
	/**书籍ID*/
	public static final String CONTENT_ID = "content_id";
	public static final String CPID = "cpid";
	public static final String INITIAL = "initial";
	/**内容文件提供方id*/
	public static final String PROVISION = "provision";
	/**外部参数*/
	public static final String TRACKID = "trackid";
	/**不拼接CDN前缀域名方式获取图片*/
	public static final String RETURN_TYPE = "return_type";
	/**是否拼接序号，1为拼接 0为不拼接*/
	public static final String SERIAL_ID = "serial_id";
	
	public String content_id;
	public String provision;
	public String trackid;
	public String return_type;
	/**
	 * Held as a string, so the flag described on SERIAL_ID is carried as the text "1" or "0".
	 */
	public String serial_id;
}
