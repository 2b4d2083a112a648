/*
 * Request parameters for a magazine's detail, which is identified by a single product id string.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 杂志期刊详情接口参数实体类
 */
public class BaoyueSubjectDetailPacket extends RequestPacket{
	/**
	 * 杂志期刊产品id
	 */
	public static final String PRODUCTID ="productId";
	
    public String productId;
}
