package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Own-server login succeeded. */
public class LeLoginReplayOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	/** The own-server user id. */
	public String uid;
}
