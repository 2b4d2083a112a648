/*
 * Failure reply with no own fields; the error travels in the inherited ReplyPacket data.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Order relation request failed. */
public class ProductsOrderRelationReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
