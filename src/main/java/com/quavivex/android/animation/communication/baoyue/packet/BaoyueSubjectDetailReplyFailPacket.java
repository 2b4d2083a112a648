/*
 * Empty reply type marking a failed detail request, with no fields of its own.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取杂志期刊详情失败
 *
 */
public class BaoyueSubjectDetailReplyFailPacket extends ReplyPacket {

	public BaoyueSubjectDetailReplyFailPacket(){}
}
