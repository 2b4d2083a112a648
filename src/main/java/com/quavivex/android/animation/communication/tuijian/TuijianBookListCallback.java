/*
 * Turns HTTP listener events into reply packets for the caller's DownloadCallback. Each reply
 * copies the id of the request packet, so callers can match replies to requests. Failures keep
 * only the numeric error code and drop the message string.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayFailPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayOKPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

final class TuijianBookListCallback implements HttpListener{

    final TuijianClient client;

    private final TuijianBookListPacket packet;
    private final DownloadCallback         callback;

    TuijianBookListCallback(TuijianClient client,
            TuijianBookListPacket packet, DownloadCallback callback) {
        this.client = client;
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public final void onFail(int i, String s) {
        // 失败
        TuijianBookListReplayFailPacket failPkt = new TuijianBookListReplayFailPacket();
        failPkt.id = packet.id;
        failPkt.errCode = i;
        callback.onFail(failPkt);
    }

    @Override
    public final void onProgress(long current, long total) {

    }

    @Override
    public final void onSuccess(Object data) {
        // 成功返回
        TuijianBookListReplayOKPacket okPkt = new TuijianBookListReplayOKPacket();
        okPkt.id = packet.id;
        // Unchecked cast. The data comes from TuijianBookList.response, which always passes a
        // non-null list.
        okPkt.mTuijianBookListBean = (List<BookInfoBean>) data;
        callback.onSuccess(okPkt);
    }

    @Override
    public final boolean isCanceled() {
        // Returns false for every request, so nothing started with this callback reports itself as
        // cancelled.
        return false;
    }
};
