package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Receives serial replies; the business maps id 1903 to the OK handler and 1904 to the failure
 * handler.
 */
public interface ContentSerialsBusiness$ContentSerialsBusinessEventListener extends EventListener {
	public void onGetSerialsOk(ContentSerialsReplyOkPacket packet);

	public void onGetSerialsFail(ContentSerialsReplyFailPacket packet);
}
