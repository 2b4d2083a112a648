/*
 * Success reply for a ranked-list request; the list starts empty, and PaiHangBookListCallback
 * replaces it with the parsed books.
 */
package com.quavivex.android.animation.communication.paihang.packet;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class PaiHangBookListReplayOkPacket extends ReplyPacket {
	
	private static final long serialVersionUID = -2415736445421337833L;
	public List<BookInfoBean> mPaiHangBookListBean = new ArrayList<BookInfoBean>();
}
