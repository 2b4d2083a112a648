/*
 * ReplyPacket subclass with no added fields; only its type marks a failed reply.
 */
package com.quavivex.android.animation.communication.plugin.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class PluginInfoReplyFailPacket extends ReplyPacket {
}
