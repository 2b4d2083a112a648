package com.quavivex.android.animation.ui.userinfo;

import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.message.Message;

final class GetInfoFailHandler implements EventHandle {
	final UserInfoBusiness business;

	GetInfoFailHandler(UserInfoBusiness businessFlow) {
		business = businessFlow;
	}

	@Override
	public final void handle(Message handlEvent, EventListener listener) {
		if (business.isNotify(handlEvent, listener)) {
			((UserInfoBusiness.UserInfoBusinessEventListener) listener).onGetInfoFail((GetUserInfoReplyFailPacket) handlEvent);
		}
	}
}
