package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Billing check of one content. */
public class ProductsAuthPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String content_id;
	public String trackid;
	/** -1 leaves the parameter out. */
	public int resource_type = -1;
	public String support_type;
}
