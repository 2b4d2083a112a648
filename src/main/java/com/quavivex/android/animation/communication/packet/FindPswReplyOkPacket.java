package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 找回密码请求成功返回包
 *
 */
public class FindPswReplyOkPacket extends ReplyPacket {
	

}
