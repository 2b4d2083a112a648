/*
 * Failure reply for a type-list request, adding no fields to ReplyPacket.
 */
package com.quavivex.android.animation.communication.fenlei.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class FenLeiTypeListReplayFaillPacket extends ReplyPacket {
	private static final long serialVersionUID = 5857364998616954363L;

}
