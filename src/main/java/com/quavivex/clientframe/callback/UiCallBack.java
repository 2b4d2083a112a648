package com.quavivex.clientframe.callback;

import com.quavivex.clientframe.packet.RequestPacket;

/** A business's channel to the client. */
public interface UiCallBack {
	void sendToService(int type, RequestPacket packet, Object extra);
}
