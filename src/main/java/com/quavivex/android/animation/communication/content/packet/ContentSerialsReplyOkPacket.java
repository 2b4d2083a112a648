/*
 * Success reply for the serials request. The constructor creates an empty ContentsSerialsBean, so
 * the field starts non-null.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.android.animation.bean.ContentsSerialsBean;
import com.quavivex.clientframe.packet.ReplyPacket;

public class ContentSerialsReplyOkPacket extends ReplyPacket{
	private static final long serialVersionUID = 2812103566737948412L;
	public ContentsSerialsBean contentsSerialsBean;
	
	public ContentSerialsReplyOkPacket(){
		contentsSerialsBean = new ContentsSerialsBean();
	}
}
