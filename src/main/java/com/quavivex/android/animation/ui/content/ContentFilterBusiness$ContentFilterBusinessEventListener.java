package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Receives search replies; the business maps id 1902 to the OK handler and 1901 to the failure
 * handler.
 */
public interface ContentFilterBusiness$ContentFilterBusinessEventListener extends EventListener {
	public void onGetInfoOk(ContentFilterReplyOkPacket packet);

	public void onGetInfoFail(ContentFilterReplyFailPacket packet);
}
