/*
 * Success reply for download info. The constructor creates an empty ContentDownloadBean, so the
 * field starts non-null for the caller to fill.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.android.animation.bean.ContentDownloadBean;
import com.quavivex.clientframe.packet.ReplyPacket;

public class ContentDownloadReplyOkPacket extends ReplyPacket{
	private static final long serialVersionUID = -3935735951320960380L;
	//子内容id
	public String subContentId;
	//资源类别详细数据
	public ContentDownloadBean contentDownloadBean;
	
	public ContentDownloadReplyOkPacket(){
		contentDownloadBean = new ContentDownloadBean();
	}
}
