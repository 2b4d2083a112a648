/*
 * Handles reply 1504. When business.isNotify accepts the packet and listener, it casts them to
 * ModifyPswReplyOkPacket and ModifyPswBusinessEventListener and calls onModifyPswOk; otherwise the
 * event is dropped.
 */
package com.quavivex.android.animation.ui.modifypsw;

import com.quavivex.android.animation.communication.packet.ModifyPswReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.packet.Packet;

final class ModifyPswOkEventHandler implements EventHandle {
	
	ModifyPswOkEventHandler(ModifyPswBusiness paramModifyPswBusiness) {
		this.business = paramModifyPswBusiness;
	}

	final ModifyPswBusiness business;

	@Override
	public final void handle(Packet paramPacket, EventListener paramListener) {
		if (this.business.isNotify(paramPacket, paramListener))
			((ModifyPswBusiness.ModifyPswBusinessEventListener) paramListener)
					.onModifyPswOk((ModifyPswReplyOkPacket) paramPacket);
	}
}
