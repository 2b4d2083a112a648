/*
 * Handles reply 1505. When business.isNotify accepts the packet and listener, it casts them to
 * ModifyPswReplyFailPacket and ModifyPswBusinessEventListener and calls onModifyPswFail; otherwise
 * the event is dropped.
 */
package com.quavivex.android.animation.ui.modifypsw;

import com.quavivex.android.animation.communication.packet.ModifyPswReplyFailPacket;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.packet.Packet;

final class ModifyPswFailEventHandler implements EventHandle {
	
	ModifyPswFailEventHandler(ModifyPswBusiness paramModifyPswBusiness) {
		this.business = paramModifyPswBusiness;
	}

	final ModifyPswBusiness business;

	@Override
	public final void handle(Packet paramPacket, EventListener paramListener) {
		if (this.business.isNotify(paramPacket, paramListener))
			((ModifyPswBusiness.ModifyPswBusinessEventListener) paramListener)
					.onModifyPswFail((ModifyPswReplyFailPacket) paramPacket);
	}
}
