/*
 * Event handle for a successful type-list reply of FenLeiBussiness: it hands the reply packet to
 * the listener's onFenLeiTypeListOk.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayOKPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class FenLeiTypeListOkHandle implements EventHandle {
	final FenLeiBussiness business;

	FenLeiTypeListOkHandle(FenLeiBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// FenLeiBussinessEventListener and an OK packet.
		if (business.isNotify(msg, listener)) {
			((FenLeiBussiness.FenLeiBussinessEventListener) listener).onFenLeiTypeListOk((FenLeiTypeListReplayOKPacket) msg);
		}
	}
}
