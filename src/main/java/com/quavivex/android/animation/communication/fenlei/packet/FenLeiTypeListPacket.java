/*
 * Request packet for the type list that carries only a flag choosing cache use.
 */
package com.quavivex.android.animation.communication.fenlei.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class FenLeiTypeListPacket extends RequestPacket {
	private static final long serialVersionUID = 8658097308225411223L;

	public boolean bUseCache;

}
