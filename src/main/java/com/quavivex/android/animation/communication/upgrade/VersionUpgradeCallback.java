/*
 * Turns version-check HTTP events into reply packets for the caller's DownloadCallback. Each reply
 * copies the request packet's id so the caller can match it to its query. Failures forward only
 * the numeric code. Success forwards the parsed VersionUpgradeBean.
 */
package com.quavivex.android.animation.communication.upgrade;

import com.quavivex.android.animation.bean.VersionUpgradeBean;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class VersionUpgradeCallback implements HttpListener{

    final VersionUpgradeClient client;

    private final VersionUpgradePacket packet;
    private final DownloadCallback         callback;

    VersionUpgradeCallback(VersionUpgradeClient client,
    		VersionUpgradePacket packet, DownloadCallback callback) {
        this.client = client;
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public final void onFail(int i, String s) {
        // 失败
    	VersionUpgradeReplyFailPacket failPkt = new VersionUpgradeReplyFailPacket();
        failPkt.id = packet.id;
        failPkt.errCode = i;
        // The listener's message string is dropped; the caller sees only the code.
        callback.onFail(failPkt);
    }

    @Override
    public final void onProgress(long current, long total) {

    }

    @Override
    public final void onSuccess(Object data) {
        // 成功返回
    	VersionUpgradeReplyOkPacket okPkt = new VersionUpgradeReplyOkPacket();
        okPkt.id = packet.id;
        // VersionUpgradeInfo.response passes a fresh bean when the body is empty or parsing
        // throws, so the bean is null only if the converter itself returns null.
        okPkt.bean = (VersionUpgradeBean) data;
        callback.onSuccess(okPkt);
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }
};
