/*
 * Request packet naming what to unsubscribe by param_id and param_type; resource_type is 0 unless
 * set.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Unsubscribe from a product. */
public class ProductsOrderUnsubscribePacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public int resource_type;
	public String param_id;
	public String param_type;
}
