/*
 * Success reply for book filtering. The constructor creates an empty ArrayList, so the result list
 * starts non-null and empty until entries are added.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class ContentFilterReplyOkPacket extends ReplyPacket{
	private static final long serialVersionUID = -3935735951320960380L;
	//书籍筛选结果详细数据
	public List<ContentFilterBean> contentFilterBeanList;
	
	public ContentFilterReplyOkPacket(){
		contentFilterBeanList = new ArrayList<ContentFilterBean>();
	}
}
