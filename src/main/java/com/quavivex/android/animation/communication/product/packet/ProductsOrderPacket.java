package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Order of one product. */
public class ProductsOrderPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String order_type;
	public String pay_channel;
	public String content_id;
	public String product_id;
	public String channel_type;
	public String resource_type;
	public String extension;
	public String extension2;
	/** Shown to the user, not sent. */
	public String buyContent;
	public String phoneno;
	/** Set from the SMS order answer. */
	public String trade_no;
	public String verify_code;
}
