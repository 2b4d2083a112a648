package com.quavivex.android.animation.communication.activity.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**活动请求回复失败包*/
public class ActivityReplyFailPacket extends ReplyPacket {
	
}
