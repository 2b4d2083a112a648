/*
 * Failure reply with no own fields; the inherited ReplyPacket data describes the error.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Product list request failed. */
public class ProductsSynchroReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
