package com.quavivex.android.animation.communication.collection.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 错误数据包
 * 
 */
public class CollectionReplyFailPacket extends ReplyPacket {

}
