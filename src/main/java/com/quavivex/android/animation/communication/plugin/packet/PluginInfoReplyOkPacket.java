/*
 * Reply packet that carries a PluginInfo bean, which is created empty with each new packet.
 */
package com.quavivex.android.animation.communication.plugin.packet;

import com.quavivex.android.animation.bean.PluginInfo;
import com.quavivex.clientframe.packet.ReplyPacket;

public class PluginInfoReplyOkPacket extends ReplyPacket {
	public PluginInfo bean = new PluginInfo();
}
