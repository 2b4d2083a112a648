/*
 * Empty reply type that marks a failed article-list request; it adds no fields.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取杂志期刊文章列表失败
 *
 */
public class BaoyueContentListReplyFailPacket extends ReplyPacket {

	public BaoyueContentListReplyFailPacket(){}
}
