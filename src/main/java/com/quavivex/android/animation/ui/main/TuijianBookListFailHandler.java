/*
 * Event handle for a failed book-list reply of TuijianBussiness: it hands the reply packet to the
 * listener's onTuijianBookListFail.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class TuijianBookListFailHandler implements EventHandle {
	final TuijianBussiness business;

	TuijianBookListFailHandler(TuijianBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// TuijianBussinessEventListener and a fail packet.
		if (business.isNotify(msg, listener)) {
			((TuijianBussiness.TuijianBussinessEventListener) listener).onTuijianBookListFail((TuijianBookListReplayFailPacket) msg);
		}
	}
}
