/*
 * Request packet for a comment call that adds no fields.
 */
package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class CommentPacket extends RequestPacket {
     
}
