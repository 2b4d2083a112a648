package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Last payment time request failed. */
public class PayLasttimeFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
