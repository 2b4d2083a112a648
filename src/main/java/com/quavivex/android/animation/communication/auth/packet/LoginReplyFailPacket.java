/*
 * Reply packet that marks a failed identity check and adds no fields of its own.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Identity check failed. */
public class LoginReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
