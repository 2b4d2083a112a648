package com.quavivex.android.basemodule.net.callback;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * Result of a communication client call: the reply packet on success or on failure.
 */
public interface DownloadCallback {

	void onSuccess(ReplyPacket reply);

	void onFail(ReplyPacket reply);
}
