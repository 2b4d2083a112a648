package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Time of the last recorded payment. */
public class PayLasttimePacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	/** Whether the order relation is queried again after this answer. */
	public boolean bContinueOrderRelation;
}
