/*
 * Reply packet that marks a failed own-server login and adds no fields of its own.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Own-server login failed. */
public class LeLoginReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
