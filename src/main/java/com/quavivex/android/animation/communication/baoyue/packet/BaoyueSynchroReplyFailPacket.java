/*
 * Failure reply for the back-issue sync request; apart from a serialization version id it is
 * empty.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取往期增刊同步下发列表失败
 *
 */
public class BaoyueSynchroReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = -7348997363875089527L;
}
