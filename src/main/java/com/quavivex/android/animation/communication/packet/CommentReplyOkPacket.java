/*
 * Success reply for a comment request that adds nothing to ReplyPacket.
 */
package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class CommentReplyOkPacket extends ReplyPacket {

}
