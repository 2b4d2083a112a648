package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 修改密码请求成功返回包
 *
 */
public class ModifyPswReplyOkPacket extends ReplyPacket {

}
