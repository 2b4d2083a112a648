/*
 * Failure reply with no own fields; only the inherited ReplyPacket data describes the error.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Payment record failed. */
public class PaySuccessCallBackFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
