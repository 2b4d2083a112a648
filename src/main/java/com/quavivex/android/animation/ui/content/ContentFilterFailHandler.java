/*
 * Passes a content filter failure reply to the listener's onGetInfoFail when the filter business's
 * isNotify accepts it.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class ContentFilterFailHandler implements EventHandle {
	ContentFilterFailHandler(ContentFilterBusiness business) {
		this.business = business;
	}
	/**
	 * The business whose isNotify gates delivery, set once in the constructor.
	 */
	final ContentFilterBusiness business;
	@Override
	public final void handle(Packet msg, EventListener listener) {
		// The casts are unchecked and run only after isNotify passes; a mismatched type throws
		// ClassCastException.
		if (business.isNotify(msg, listener)) {
			((ContentFilterBusiness.ContentFilterBusinessEventListener) listener).onGetInfoFail((ContentFilterReplyFailPacket) msg);
		}
	}
}
