/*
 * Failure reply for the subject list; the callback sets only the inherited id and errCode.
 */
package com.quavivex.android.animation.communication.tuijian.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class TuijianSubjectListReplayFailPacket extends ReplyPacket{

    private static final long serialVersionUID = 4782331697925935004L;

}
