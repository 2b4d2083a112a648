/*
 * Request parameters for syncing back issues and supplements: the product, the tracking and
 * resource types, an access token, the client type, and a paging window.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 往期增刊同步接口参数实体类
 */
public class BaoyueSynchroPacket extends RequestPacket{
	private static final long serialVersionUID = -1010459337908451910L;
	/**
	 * 当前用户访问的产品资源id
	 */
	public static final String PRODUCTID ="productId";
	/**
	 * 追踪类型
	 */
	public static final String TRACKTYPE ="trackType";
	/**
	 * 资源附属类型
	 */
	public static final String RESTYPE ="resType";
	/**
	 * 访问令牌
	 */
	public static final String ACCTOKEN ="accToken";
	/**
	 * 当前客户端的类型标识
	 */
	public static final String SUPPORTTYPE ="supportType";
	/**
	 * 获取的总的记录数
	 */
	public static final String COUNT ="count";
	/**
	 * 获取的目录起始项
	 */
	public static final String START ="start";
	
	/**
	 * Each field pairs with the key constant of the same name above. All are strings, so the
	 * numeric paging values are passed as text.
	 */
	public String productId;
	public String trackType;
	public String resType;
	public String accToken;
	public String supportType;
	public String count;
	public String start;
	
}
