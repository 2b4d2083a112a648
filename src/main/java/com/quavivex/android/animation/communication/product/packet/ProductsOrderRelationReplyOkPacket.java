/*
 * Success reply carrying the order relations as one bean, plus a flag telling whether only monthly
 * packages were asked for.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.android.animation.bean.ProductsOrderRelationBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** Order relations. */
public class ProductsOrderRelationReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	/** Copied from the request's bShowBaoyue. */
	public boolean bOnlyMonth;
	public ProductsOrderRelationBean mProductsOrderRelationBean;
}
