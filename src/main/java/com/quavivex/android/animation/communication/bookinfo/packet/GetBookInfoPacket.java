/*
 * Request packet for a book lookup; GetBookInfo reads only its bookId.
 */
package com.quavivex.android.animation.communication.bookinfo.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 获取书籍信息包
 *
 */
public class GetBookInfoPacket extends RequestPacket{
	public String bookId;	
	public String userId;
}
