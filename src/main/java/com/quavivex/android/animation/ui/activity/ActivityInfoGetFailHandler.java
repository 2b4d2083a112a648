/*
 * Passes a failed activity-info reply (type 2242 in ActivityBusiness) to the listener's
 * onActivityInfoGetFail, but only when the owning business's isNotify approves the packet for that
 * listener.
 */
package com.quavivex.android.animation.ui.activity;

import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyFailPacket;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.packet.Packet;

/**
 * 获得活动信息fail的handler
 */
final class ActivityInfoGetFailHandler implements EventHandle {
	final ActivityBusiness business;
	ActivityInfoGetFailHandler(ActivityBusiness inManager){
		business = inManager;
	}
	@Override
	public final void handle(Packet packet,
			EventListener listener) {
		// The casts throw ClassCastException if the packet or the listener has another type.
		if (business.isNotify(packet, listener)) {
			((ActivityBusiness.ActivityBusinessEventListener)listener).onActivityInfoGetFail(
					(ActivityInfoReplyFailPacket)packet);
		}
	}
}
