/*
 * Success reply for playback resources. It carries the content id and a ContentPlayResourcesBean,
 * which the constructor creates empty so the field starts non-null.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.android.animation.bean.ContentPlayResourcesBean;
import com.quavivex.clientframe.packet.ReplyPacket;

public class ContentPlayResourcesReplyOkPacket extends ReplyPacket{
	private static final long serialVersionUID = -3935735951320960380L;
	//内容id
	public String content_id;
	//资源类别详细数据
	public ContentPlayResourcesBean contentResourcesBean;
	
	public ContentPlayResourcesReplyOkPacket(){
		contentResourcesBean = new ContentPlayResourcesBean();
	}
}
