/*
 * Event handle for a failed subject-list reply of FenLeiBussiness: it hands the reply packet to
 * the listener's onFenLeiSubjectListFail.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class FenLeiSubjectListFailHandle implements EventHandle {
	final FenLeiBussiness business;

	FenLeiSubjectListFailHandle(FenLeiBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// FenLeiBussinessEventListener and a fail packet.
		if (business.isNotify(msg, listener)) {
			((FenLeiBussiness.FenLeiBussinessEventListener) listener).onFenLeiSubjectListFail((FenLeiSubjectListReplayFailPacket) msg);
		}
	}
}
