/*
 * Paging request for the collection list. The constants name the query parameters, and bUseCache
 * starts out false.
 */
package com.quavivex.android.animation.communication.collection.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class GetCollectionPacket extends RequestPacket{
	public String uid;
	public int start;
	public int count;
	public boolean bUseCache = false;
	
	public static final String UID = "uid";
	public static final String START = "start";
	public static final String COUNT = "count";
}
