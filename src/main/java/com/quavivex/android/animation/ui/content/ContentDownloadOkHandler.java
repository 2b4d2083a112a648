/*
 * Delivers a successful download reply to the UI, passing the packet to onContentDownloadOk only
 * when the owning business's isNotify check passes for this message and listener.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class ContentDownloadOkHandler implements EventHandle {
	ContentDownloadOkHandler(ContentDownloadBusiness business) {
		this.business = business;
	}
	/**
	 * Set once in the constructor; the casts in handle throw ClassCastException if msg or listener
	 * has the wrong type.
	 */
	final ContentDownloadBusiness business;
	@Override
	public final void handle(Packet msg, EventListener listener) {
		if (business.isNotify(msg, listener)) {
			((ContentDownloadBusiness.ContentDownloadBusinessEventListener) listener).onContentDownloadOk((ContentDownloadReplyOkPacket) msg);
		}
	}
}
