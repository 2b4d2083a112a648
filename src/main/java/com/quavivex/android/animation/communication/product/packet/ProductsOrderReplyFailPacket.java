/*
 * Failure reply with no own fields; the inherited ReplyPacket data holds the error.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Order failed. */
public class ProductsOrderReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
