package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 找回密码请求失败返回包
 *
 */
public class FindPswReplyFailPacket extends ReplyPacket {
	

}
