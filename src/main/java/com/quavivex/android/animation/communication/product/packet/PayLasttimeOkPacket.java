/*
 * Success reply holding the last payment time as text, plus a flag named like the request's.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Time of the last recorded payment. */
public class PayLasttimeOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public boolean bContinueOrderRelation;
	public String lasttime;
}
