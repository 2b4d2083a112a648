/*
 * Failure reply for a book lookup, carrying the requested book id, which defaults to empty.
 */
package com.quavivex.android.animation.communication.bookinfo.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取书籍信息失败响应
 *
 */

public class GetBookInfoReplyFailPacket extends ReplyPacket {
	public String mBookId = "";
}
