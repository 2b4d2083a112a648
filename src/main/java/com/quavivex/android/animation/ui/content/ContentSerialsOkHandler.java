/*
 * Passes a serials success reply to the listener's onGetSerialsOk when the serials business's
 * isNotify accepts it.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class ContentSerialsOkHandler implements EventHandle {
	ContentSerialsOkHandler(ContentSerialsBusiness business) {
		this.business = business;
	}
	/**
	 * The business whose isNotify gates delivery, set once in the constructor.
	 */
	final ContentSerialsBusiness business;
	@Override
	public final void handle(Packet msg, EventListener listener) {
		// The casts are unchecked and run only after isNotify passes; a mismatched type throws
		// ClassCastException.
		if (business.isNotify(msg, listener)) {
			((ContentSerialsBusiness.ContentSerialsBusinessEventListener) listener).onGetSerialsOk((ContentSerialsReplyOkPacket) msg);
		}
	}
}
