/*
 * Request packet for a subject list that holds string start and count values, their key-name
 * constants, and a cache flag.
 */
package com.quavivex.android.animation.communication.fenlei.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class FenLeiSubjectListPacket extends RequestPacket {
	private static final long serialVersionUID = 7043989677664278154L;
	public String start;
	public String count;
	
	public static final String START = "start";
	public static final String COUNT = "count";
	
	public boolean bUseCache;
}
