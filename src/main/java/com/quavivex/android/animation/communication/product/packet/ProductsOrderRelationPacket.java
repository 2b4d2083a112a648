package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Order relations of the user. */
public class ProductsOrderRelationPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String product_id;
	public String page_index;
	public int resource_type;
	public String begin_time;
	public String end_time;
	public String product_type;
	public String pagesize;
	/** Keep only monthly packages that are ordered. */
	public boolean bShowBaoyue;
}
