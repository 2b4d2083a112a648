/*
 * Success reply for an order, with the whole answer kept in a single ProductsOrderBean field.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.android.animation.bean.ProductsOrderBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** Order answer. */
public class ProductsOrderReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public ProductsOrderBean productsOrderBean;
}
