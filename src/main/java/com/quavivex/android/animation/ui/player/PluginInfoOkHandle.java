/*
 * Passes a plugin-info success reply on to onPluginInfoOk, but only when the business's isNotify
 * accepts this packet for this listener; the listener and the packet are then cast to the expected
 * types.
 */
package com.quavivex.android.animation.ui.player;

import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class PluginInfoOkHandle implements EventHandle {
	final PluginInfoBusiness business;

	PluginInfoOkHandle(PluginInfoBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet packet, EventListener listener) {
		if (business.isNotify(packet, listener)) {
			((PluginInfoBusiness.PluginInfoBusinessEventListener) listener).onPluginInfoOk((PluginInfoReplyOkPacket) packet);
		}
	}
}
