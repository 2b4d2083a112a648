/*
 * Adapts a GetUserInfo request's results into reply packets for a DownloadCallback: success wraps
 * the parsed bean in an Ok packet, failure wraps the error code in a Fail packet, and each reply
 * carries the request packet's id so the caller can match it.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/**获取用户信息回调*/
final class GetUserInfoCallback implements HttpListener {
    final AuthClient client;
    private final GetUserInfoPacket packet;
    private final DownloadCallback listener;

     GetUserInfoCallback(AuthClient client, GetUserInfoPacket packet, DownloadCallback listener) {
        this.client = client;
        this.packet = packet;
        this.listener = listener;
    }

    @Override
    public final void onFail(int errCode, String msg) {
        // Only the id and error code are copied; msg is not placed on this reply.
        GetUserInfoReplyFailPacket reply = new GetUserInfoReplyFailPacket();
        reply.id = packet.id;
        reply.errCode = errCode;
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
        GetUserInfoReplyOkPacket reply = new GetUserInfoReplyOkPacket();
        reply.id = packet.id;
        // Expects the UserInfoBean that GetUserInfo.response passes; any other type would throw
        // ClassCastException.
        reply.userInfoBean = (UserInfoBean)obj;
        listener.onSuccess(reply);
    }
}
