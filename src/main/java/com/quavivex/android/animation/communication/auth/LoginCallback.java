/*
 * Converts UseIdentifier's results into login reply packets for the caller's DownloadCallback:
 * failures carry the request id, error code and message, while a success sends an empty Ok packet.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.auth.packet.LoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/**第三方平台身份验证回调*/
final class LoginCallback implements HttpListener {
    final AuthClient client;
    private final LoginPacket packet;
    private final DownloadCallback listener;

     LoginCallback(AuthClient client, LoginPacket packet, DownloadCallback listener) {
        this.client = client;
        this.packet = packet;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errCode, String msg) {
        LoginReplyFailPacket reply = new LoginReplyFailPacket();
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
        // Always false, so the request is never treated as cancelled.
        return false;
    }

    @Override
    public final void onSuccess(Object obj) {
        // UseIdentifier passes null and has already stored access token, uid and bind_mobile
        // through I(), so the reply carries no data, not even the request id.
        LoginReplyOkPacket reply = new LoginReplyOkPacket();
        listener.onSuccess(reply);
    }
}
