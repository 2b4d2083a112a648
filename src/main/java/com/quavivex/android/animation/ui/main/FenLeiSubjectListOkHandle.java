/*
 * Event handle for a successful subject-list reply of FenLeiBussiness: it hands the reply packet
 * to the listener's onFenLeiSubjectListOk.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayOKPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class FenLeiSubjectListOkHandle implements EventHandle {
	final FenLeiBussiness business;

	FenLeiSubjectListOkHandle(FenLeiBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// FenLeiBussinessEventListener and an OK packet.
		if (business.isNotify(msg, listener)) {
			((FenLeiBussiness.FenLeiBussinessEventListener) listener).onFenLeiSubjectListOk((FenLeiSubjectListReplayOKPacket) msg);
		}
	}
}
