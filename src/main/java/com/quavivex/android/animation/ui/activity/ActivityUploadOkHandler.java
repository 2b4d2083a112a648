/*
 * Passes a successful activity-upload reply (type 2239 in ActivityBusiness) to the listener's
 * onActivityUploadOk, but only when the owning business's isNotify approves the packet for that
 * listener.
 */
package com.quavivex.android.animation.ui.activity;

import com.quavivex.android.animation.communication.activity.packet.ActivityReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.packet.Packet;

/**
 * 上传活动ok的handler
 */
final class ActivityUploadOkHandler implements EventHandle {
	final ActivityBusiness business;
	ActivityUploadOkHandler(ActivityBusiness inManager){
		business = inManager;
	}
	@Override
	public final void handle(Packet packet,
			EventListener listener) {
		// The casts throw ClassCastException if the packet or the listener has another type.
		if (business.isNotify(packet, listener)) {
			((ActivityBusiness.ActivityBusinessEventListener)listener).onActivityUploadOk(
					(ActivityReplyOkPacket)packet);
		}
	}
}
