/*
 * Event handle for a successful subject-list reply of TuijianBussiness: it hands the reply packet
 * to the listener's onTuijinaSubjectListOk.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListOKPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class TuijianSubjectListOkHandler implements EventHandle {
	final TuijianBussiness business;

	TuijianSubjectListOkHandler(TuijianBussiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet msg, EventListener listener) {
		// Forwards only when isNotify accepts the pair, and the casts then need a
		// TuijianBussinessEventListener and an OK packet.
		if (business.isNotify(msg, listener)) {
			((TuijianBussiness.TuijianBussinessEventListener) listener).onTuijinaSubjectListOk((TuijianSubjectListOKPacket) msg);
		}
	}
}
