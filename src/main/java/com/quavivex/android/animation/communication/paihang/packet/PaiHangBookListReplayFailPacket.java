/*
 * Failure reply for a ranked-list request; PaiHangBookListCallback fills in its id and errCode.
 */
package com.quavivex.android.animation.communication.paihang.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class PaiHangBookListReplayFailPacket extends ReplyPacket {

	private static final long serialVersionUID = -927051413430725148L;

}
