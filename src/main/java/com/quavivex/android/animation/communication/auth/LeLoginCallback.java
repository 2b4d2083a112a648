/*
 * Turns LeLogin's results into reply packets for the caller's DownloadCallback, tagging each with
 * the request packet's id: a failure keeps the error code and message, a success carries the
 * returned user id.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.auth.packet.LeLoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplyFailPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/**乐乐号登录回调*/
final class LeLoginCallback implements HttpListener {
    final AuthClient client;
    private final LeLoginPacket packet;
    private final DownloadCallback listener;

     LeLoginCallback(AuthClient client, LeLoginPacket packet, DownloadCallback listener) {
        this.client = client;
        this.packet = packet;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errCode, String msg) {
        LeLoginReplyFailPacket reply = new LeLoginReplyFailPacket();
        reply.id = packet.id;
        reply.errCode = errCode;
        reply.setMsg(msg);
        listener.onFail(reply);
    }

    @Override
    public final void onProgress(long progress, long total) {

    }

    @Override
    public final boolean isCanceled() {
        // Always false, so the request is never reported as cancelled.
        return false;
    }

    @Override
    public final void onSuccess(Object obj) {
        LeLoginReplayOkPacket reply = new LeLoginReplayOkPacket();
        reply.id = packet.id;
        // LeLogin passes the id string from the reply's id field, so this cast holds for its
        // successes.
        reply.uid = (String)obj;
        listener.onSuccess(reply);
    }
}
