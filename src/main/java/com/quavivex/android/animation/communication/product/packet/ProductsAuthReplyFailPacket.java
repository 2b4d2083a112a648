/*
 * Failure reply with no own fields; the inherited ReplyPacket data carries the error.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Billing check failed. */
public class ProductsAuthReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
