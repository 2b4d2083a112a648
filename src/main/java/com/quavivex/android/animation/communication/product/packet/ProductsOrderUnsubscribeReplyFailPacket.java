/*
 * Failure reply with no own fields; the error is held in the inherited ReplyPacket data.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Unsubscribe failed. */
public class ProductsOrderUnsubscribeReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
