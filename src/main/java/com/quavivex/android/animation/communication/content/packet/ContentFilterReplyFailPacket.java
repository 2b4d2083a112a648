/*
 * Failure reply for the book filter request; it adds no fields beyond its ReplyPacket base.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class ContentFilterReplyFailPacket extends ReplyPacket{
	private static final long serialVersionUID = -7348997363875089527L;
}
