/*
 * Event handle for a successful book-list reply of ZuiXinBussiness: it hands the reply packet to
 * the listener's onZuiXinBookListOk.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class ZuiXinBookListOkHandler implements EventHandle {
	final ZuiXinBussiness business;

	ZuiXinBookListOkHandler(ZuiXinBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// ZuiXinBussinessEventListener and an OK packet.
		if (business.isNotify(msg, listener)) {
			((ZuiXinBussiness.ZuiXinBussinessEventListener) listener).onZuiXinBookListOk((ZuiXinBookListReplayOkPacket) msg);
		}
	}
}
