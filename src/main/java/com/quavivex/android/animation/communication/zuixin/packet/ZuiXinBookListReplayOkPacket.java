/*
 * Success reply carrying the book list. The list starts empty, but the callback replaces it with
 * the list that response produced.
 */
package com.quavivex.android.animation.communication.zuixin.packet;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class ZuiXinBookListReplayOkPacket extends ReplyPacket {

	private static final long serialVersionUID = -4500155108868158222L;
	
	//列表返回的对象
	public List<BookInfoBean> mZuiXinBookListBean;
	
	public ZuiXinBookListReplayOkPacket(){
		mZuiXinBookListBean = new ArrayList<BookInfoBean>();
	}
}
