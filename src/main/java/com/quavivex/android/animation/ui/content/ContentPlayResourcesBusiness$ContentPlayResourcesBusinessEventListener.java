package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

/**
 * Receives play-resource replies; the business maps id 1905 to the OK handler and 1906 to the
 * failure handler.
 */
public interface ContentPlayResourcesBusiness$ContentPlayResourcesBusinessEventListener extends EventListener {
	public void onGetPlayResourceOk(ContentPlayResourcesReplyOkPacket packet);

	public void onGetPlayResourceFail(ContentPlayResourcesReplyFailPacket packet);
}
