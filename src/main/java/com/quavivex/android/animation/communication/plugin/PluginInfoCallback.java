/*
 * Turns HttpListener events for a plugin-info request into reply packets for a DownloadCallback.
 * Each reply copies the request packet's id so the caller can match it, a failure reply carries
 * the numeric error code, and a success reply carries the parsed PluginInfo.
 */
package com.quavivex.android.animation.communication.plugin;

import com.quavivex.android.animation.bean.PluginInfo;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoPacket;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyFailPacket;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class PluginInfoCallback implements HttpListener {

    private final PluginInfoPacket packet;
    final PluginInfoClient client;
    private final DownloadCallback callback;

    PluginInfoCallback(PluginInfoClient client, PluginInfoPacket packet,
            DownloadCallback callback) {
        this.client = client;
        this.packet = packet;
        this.callback = callback;
    }

	/**
	 * The error text is not passed on; only errorCode goes into the fail packet.
	 */
	@Override
	public final void onFail(int errorCode, String error) {
		PluginInfoReplyFailPacket fail = new PluginInfoReplyFailPacket();
		fail.id = packet.id;
		fail.errCode = errorCode;
		callback.onFail(fail);
	}

	@Override
	public final void onProgress(long current, long total) {
		
	}

	@Override
	public final void onSuccess(Object data) {
		PluginInfoReplyOkPacket ok = new PluginInfoReplyOkPacket();
		ok.id = packet.id;
		// The cast holds for PluginInfoGet.response, which passes a PluginInfo.
		ok.bean = (PluginInfo) data;
		callback.onSuccess(ok);
	}

	/**
	 * Returning false means the request is never treated as canceled through this listener.
	 */
	@Override
	public final boolean isCanceled() {
		return false;
	}

}
