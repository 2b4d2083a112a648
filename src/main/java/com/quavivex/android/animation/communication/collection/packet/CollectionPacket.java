/*
 * Holds the fields of a collect request. Each constant is the parameter name that CollectionInfo
 * sends the matching field under.
 */
package com.quavivex.android.animation.communication.collection.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class CollectionPacket extends RequestPacket{
	public String bookId;
	public int markNum;
	public String uid;
	public int chapter;
	public int markType;     //收藏类型
	
	public static final String BOOK_ID = "bookId";
	public static final String MARK_NUM = "markNum";
	public static final String UID = "uid";
	public static final String CHAPTER = "chapter";
	public static final String MARKTYPE = "markType";

}
