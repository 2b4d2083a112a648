package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 修改密码请求失败返回包
 *
 */
public class ModifyPswReplyFailPacket extends ReplyPacket {

}
