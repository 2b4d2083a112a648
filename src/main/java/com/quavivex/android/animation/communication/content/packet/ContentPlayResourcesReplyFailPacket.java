/*
 * Failure reply for the playback resources request; it adds the id of the sub-content involved.
 */
package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class ContentPlayResourcesReplyFailPacket extends ReplyPacket{
	private static final long serialVersionUID = -7348997363875089527L;
	//子内容id
	public String subContentId;
}
