/*
 * Failure reply for the book list; the callback fills in its id and errCode.
 */
package com.quavivex.android.animation.communication.zuixin.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class ZuiXinBookListReplayFailPacket extends ReplyPacket{

	private static final long serialVersionUID = -3003702465232558404L;
	
}
