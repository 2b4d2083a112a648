package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Receives download replies; the business maps id 1907 to the OK handler and 1908 to the failure
 * handler.
 */
public interface ContentDownloadBusiness$ContentDownloadBusinessEventListener extends EventListener {
	public void onContentDownloadOk(ContentDownloadReplyOkPacket packet);

	public void onContentDownloadFail(ContentDownloadReplyFailPacket packet);
}
