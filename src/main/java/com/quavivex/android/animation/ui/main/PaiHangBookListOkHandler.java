/*
 * Event handle for a successful book-list reply of PaiHangBussiness: it hands the reply packet to
 * the listener's onPaiHangBookListOk.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class PaiHangBookListOkHandler implements EventHandle {
	final PaiHangBussiness business;

	PaiHangBookListOkHandler(PaiHangBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// PaiHangBussinessEventListener and an OK packet.
		if (business.isNotify(msg, listener)) {
			((PaiHangBussiness.PaiHangBussinessEventListener) listener).onPaiHangBookListOk((PaiHangBookListReplayOkPacket) msg);
		}
	}
}
