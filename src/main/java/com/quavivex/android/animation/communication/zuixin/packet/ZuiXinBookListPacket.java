/*
 * Request parameters for the latest book list; START and COUNT are the query keys, and bUseCache
 * decides whether the request may use the cache.
 */
package com.quavivex.android.animation.communication.zuixin.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class ZuiXinBookListPacket extends RequestPacket {

	/** serialVersionUID */
	private static final long serialVersionUID = 4544451704771222251L;

	public static final String START = "start";
	public static final String COUNT = "count";
	
	/**
	 * 开始条目数
	 */
	public String start;
	/**
	 * 条目数量
	 */
	public String count;
	
	public boolean bUseCache;
}
