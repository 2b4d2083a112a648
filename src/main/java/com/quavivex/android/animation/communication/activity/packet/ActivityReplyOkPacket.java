package com.quavivex.android.animation.communication.activity.packet;

import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/**活动请求回复包*/
public class ActivityReplyOkPacket extends ReplyPacket {
	//活动回复bean
	public ActivityBean bean = new ActivityBean();
}
