/*
 * Delivers a 1801 reply to the listener's onGetInfoOk, but only when the owning UserInfoBusiness
 * passes isNotify for that packet and listener.
 */
package com.quavivex.android.animation.ui.userinfo;

import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class GetInfoOkHandler implements EventHandle {
	
	final UserInfoBusiness business;

	GetInfoOkHandler(UserInfoBusiness businessFlow) {
		business = businessFlow;
	}

	@Override
	public final void handle(Packet handlEvent, EventListener listener) {
		// Both casts throw ClassCastException unless the listener is a
		// UserInfoBusinessEventListener and the packet is an ok reply.
		if (business.isNotify(handlEvent, listener)) {
			((UserInfoBusiness.UserInfoBusinessEventListener) listener).onGetInfoOk((GetUserInfoReplyOkPacket) handlEvent);
		}
	}
}
