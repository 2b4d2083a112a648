package com.quavivex.android.animation.ui.modifypsw;

import com.quavivex.android.animation.communication.packet.ModifyPswReplyFailPacket;
import com.quavivex.clientframe.business.BusinessEventListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.packet.BasePacket;

final class ModifyPswFailEventHandler implements EventHandle {
	
	ModifyPswFailEventHandler(ModifyPswBusiness paramModifyPswBusiness) {
		this.business = paramModifyPswBusiness;
	}

	final ModifyPswBusiness business;

	@Override
	public final void handle(BasePacket paramPacket, BusinessEventListener paramListener) {
		if (this.business.isNotify(paramPacket, paramListener))
			((ModifyPswBusiness.ModifyPswBusinessEventListener) paramListener)
					.onModifyPswFail((ModifyPswReplyFailPacket) paramPacket);
	}
}
