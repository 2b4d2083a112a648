/*
 * Success reply of a billing check that pairs the checked content's id with the parsed
 * ProductsAuthBean.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.android.animation.bean.ProductsAuthBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** Billing check answer. */
public class ProductsAuthReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public String contentId;
	public ProductsAuthBean productsAuthBean;
}
