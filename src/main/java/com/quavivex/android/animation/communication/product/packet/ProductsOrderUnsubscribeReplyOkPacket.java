/*
 * Success reply for an unsubscribe request, with the whole answer held in a single
 * ProductsOrderUnsubscribeBean field.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.android.animation.bean.ProductsOrderUnsubscribeBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** Unsubscribe answer. */
public class ProductsOrderUnsubscribeReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public ProductsOrderUnsubscribeBean mProductsOrderUnsubscribeBean;
}
