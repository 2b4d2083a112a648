/*
 * Failure reply for the magazine-list request; it only declares a serialization version id.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取杂志期刊列表失败
 *
 */
public class BaoyueSubjectListReplyFailPacket extends ReplyPacket {
	private static final long serialVersionUID = -7348997363875089527L;
}
