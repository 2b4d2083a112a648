/*
 * Wraps LeRegister's results into register reply packets for the caller's DownloadCallback, each
 * tagged with the request packet's id: failures carry the error code and message, successes the
 * new user id.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.auth.packet.LeRegistPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplyFailPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/**乐乐号注册回调*/
final class LeRegisterCallback implements HttpListener {
    final AuthClient client;
    private final LeRegistPacket packet;
    private final DownloadCallback listener;

     LeRegisterCallback(AuthClient client, LeRegistPacket packet, DownloadCallback listener) {
        this.client = client;
        this.packet = packet;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errCode, String msg) {
        LeRegistReplyFailPacket reply = new LeRegistReplyFailPacket();
        reply.id = packet.id;
        reply.errCode = errCode;
        reply.setMsg(msg);
        listener.onFail(reply);
    }

    /**
     * Progress is ignored; only the final result is forwarded.
     */
    @Override
    public final void onProgress(long progress, long total) {

    }

    @Override
    public final boolean isCanceled() {
        // Always false, so cancellation is never signalled.
        return false;
    }

    @Override
    public final void onSuccess(Object obj) {
        LeRegistReplayOkPacket reply = new LeRegistReplayOkPacket();
        reply.id = packet.id;
        // The object is the id string LeRegister reads from the reply; a non-String would throw
        // ClassCastException.
        reply.uid = (String)obj;
        listener.onSuccess(reply);
    }
}
