/*
 * Failure reply with no own fields; the error code and message live in the inherited ReplyPacket
 * fields.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Monthly-package id request failed. */
public class BaoyueIdReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
