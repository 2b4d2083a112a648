/*
 * Passes a content download failure reply to the listener's onContentDownloadFail when the
 * download business's isNotify accepts it.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class ContentDownloadFailHandler implements EventHandle {
	ContentDownloadFailHandler(ContentDownloadBusiness business) {
		this.business = business;
	}
	/**
	 * Set once in the constructor; the only state this handle keeps.
	 */
	final ContentDownloadBusiness business;
	@Override
	public final void handle(Packet msg, EventListener listener) {
		// The listener and packet are cast only after isNotify passes; either one of another type
		// throws ClassCastException.
		if (business.isNotify(msg, listener)) {
			((ContentDownloadBusiness.ContentDownloadBusinessEventListener) listener).onContentDownloadFail((ContentDownloadReplyFailPacket) msg);
		}
	}
}
