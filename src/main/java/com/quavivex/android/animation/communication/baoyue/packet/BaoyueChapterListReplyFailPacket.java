/*
 * Empty reply type signalling that the chapter-list request failed, with no fields of its own.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class BaoyueChapterListReplyFailPacket extends ReplyPacket {

	public BaoyueChapterListReplyFailPacket(){}
}
