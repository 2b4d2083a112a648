/*
 * Failure reply for a subject-list request, adding no fields to ReplyPacket.
 */
package com.quavivex.android.animation.communication.fenlei.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class FenLeiSubjectListReplayFailPacket extends ReplyPacket {
	private static final long serialVersionUID = -2975207253986941292L;

}
