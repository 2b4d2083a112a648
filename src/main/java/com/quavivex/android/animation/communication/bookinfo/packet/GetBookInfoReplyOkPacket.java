/*
 * Success reply for a book lookup; the listener replaces the default bean with the parsed one.
 */
package com.quavivex.android.animation.communication.bookinfo.packet;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取书籍信息成功返回包
 *
 */
public class GetBookInfoReplyOkPacket extends ReplyPacket {
	public BookInfoBean mBookInfoBean = new BookInfoBean();
}
