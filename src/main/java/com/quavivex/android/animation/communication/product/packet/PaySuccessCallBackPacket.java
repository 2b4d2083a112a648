/*
 * Request packet of twenty public String fields, from userId to payTradeNo, describing one
 * payment. Values such as charge and orderTime are text too, so callers must format them before
 * they fill the packet.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Records a successful payment on the own server. */
public class PaySuccessCallBackPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String userId;
	public String bookId;
	public String volumnId;
	public String chapterId;
	public String channelId;
	public String calType;
	public String calObj;
	public String charge;
	public String purchaser;
	public String purchasetype;
	public String sourceType;
	public String version;
	public String authorcator;
	public String account;
	public String cpid;
	public String calObjName;
	public String releaseChannel;
	public String salesChannel;
	public String orderTime;
	public String payTradeNo;
}
