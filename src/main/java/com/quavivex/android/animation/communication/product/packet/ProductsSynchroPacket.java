/*
 * Request packet for the product list; all four filters are Strings and stay null until set.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Product list request. */
public class ProductsSynchroPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String product_id;
	public String track_type;
	public String resource_type;
	public String support_type;
}
