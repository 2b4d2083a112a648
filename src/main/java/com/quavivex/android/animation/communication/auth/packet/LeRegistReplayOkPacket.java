package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Own-server registration succeeded. */
public class LeRegistReplayOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	/** The own-server user id. */
	public String uid;
}
