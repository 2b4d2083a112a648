/*
 * Request parameters for the ranked book list; PaiHangBookList sends start and count under the
 * START and COUNT keys and reads bUseCache.
 */
package com.quavivex.android.animation.communication.paihang.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class PaiHangBookListPacket extends RequestPacket {

	private static final long serialVersionUID = -17354930548747387L;
	
	public String start;
	public String count;
	
	public static final String START = "start";
	public static final String COUNT = "count";
	
	public boolean bUseCache;
}
