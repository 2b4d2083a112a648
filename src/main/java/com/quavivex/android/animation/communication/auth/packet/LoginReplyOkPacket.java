package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Identity check succeeded; the token and uid are stored in ExCommonG.Data. */
public class LoginReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
