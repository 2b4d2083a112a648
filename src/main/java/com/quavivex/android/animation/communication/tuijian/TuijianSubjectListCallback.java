/*
 * Turns HTTP listener events for the subject-list request into reply packets for the caller's
 * DownloadCallback. Each packet carries the request packet's id so replies can be matched to
 * requests. Failures forward only the error code.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListReplayFailPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

final class TuijianSubjectListCallback implements HttpListener{

    final TuijianClient client;

    private final TuijianSubjectListPacket packet;
    private final DownloadCallback         callback;

    TuijianSubjectListCallback(TuijianClient client,
            TuijianSubjectListPacket packet, DownloadCallback callback) {
        this.client = client;
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public final void onFail(int i, String s) {
        // 失败
        TuijianSubjectListReplayFailPacket failPkt = new TuijianSubjectListReplayFailPacket();
        failPkt.id = packet.id;
        // The listener's message string is not forwarded; only the code reaches the caller.
        failPkt.errCode = i;
        callback.onFail(failPkt);
    }

    @Override
    public final void onProgress(long current, long total) {

    }

    @Override
    public final void onSuccess(Object data) {
        // 成功返回
        TuijianSubjectListOKPacket okPkt = new TuijianSubjectListOKPacket();
        okPkt.id = packet.id;
        // The data can be null here. TuijianSubjiecList.response has no null check, so a null
        // parse result replaces the packet's default empty list.
        okPkt.mTuijianSubjectListBean = (List<BookSubjectBean>) data;
        callback.onSuccess(okPkt);
    }

    @Override
    public final boolean isCanceled() {
        // Returns false for every request, so it is never seen as cancelled.
        return false;
    }
};
