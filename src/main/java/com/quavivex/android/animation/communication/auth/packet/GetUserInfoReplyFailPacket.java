/*
 * Reply packet that marks a failed user-info request and adds no fields of its own.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** User info request failed. */
public class GetUserInfoReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;
}
