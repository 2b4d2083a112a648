package com.quavivex.android.animation.communication.activity.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**活动介绍回复失败包*/
public class ActivityInfoReplyFailPacket extends ReplyPacket {
}
