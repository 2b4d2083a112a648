/*
 * Passes a play-resources failure reply to the listener's onGetPlayResourceFail when the
 * play-resources business's isNotify accepts it.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class ContentPlayResourcesFailHandler implements EventHandle {
	ContentPlayResourcesFailHandler(ContentPlayResourcesBusiness business) {
		this.business = business;
	}
	/**
	 * The business whose isNotify gates delivery, set once in the constructor.
	 */
	final ContentPlayResourcesBusiness business;
	@Override
	public final void handle(Packet msg, EventListener listener) {
		// The casts are unchecked and run only after isNotify passes; a listener or packet of
		// another type throws ClassCastException.
		if (business.isNotify(msg, listener)) {
			((ContentPlayResourcesBusiness.ContentPlayResourcesBusinessEventListener) listener).onGetPlayResourceFail((ContentPlayResourcesReplyFailPacket) msg);
		}
	}
}
