package com.quavivex.android.animation.communication.activity.packet;

import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

/**活动介绍回复成功包*/
public class ActivityInfoReplyOkPacket extends ReplyPacket{
	
	/**活动介绍bean*/
	public List<ActivityInfoBean> bean = new ArrayList<ActivityInfoBean>();
	
}
