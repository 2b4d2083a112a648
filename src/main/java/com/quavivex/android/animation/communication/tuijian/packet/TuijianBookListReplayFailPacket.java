/*
 * Failure reply for the book list; the callback fills in only the inherited id and errCode.
 */
package com.quavivex.android.animation.communication.tuijian.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class TuijianBookListReplayFailPacket extends ReplyPacket{

    private static final long serialVersionUID = -1415342143495951129L;

}
