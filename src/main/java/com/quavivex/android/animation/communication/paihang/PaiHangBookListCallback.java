/*
 * Turns HttpListener events for a ranked-list request into reply packets for a DownloadCallback.
 * Each reply copies the request packet's id so the caller can match it to its request; a failure
 * reply carries the error code and a success reply carries the parsed book list.
 */
package com.quavivex.android.animation.communication.paihang;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayFailPacket;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

final class PaiHangBookListCallback implements HttpListener {

    private final PaiHangBookListPacket packet;
    final PaiHangClient client;
    private final DownloadCallback callback;

    PaiHangBookListCallback(PaiHangClient paihangclient, PaiHangBookListPacket packet,
            DownloadCallback callback) {
        client = paihangclient;
        this.packet = packet;
        this.callback = callback;
    }

	/**
	 * The error string is dropped, and only errorCode reaches the fail packet.
	 */
	@Override
	public final void onFail(int errorCode, String error) {
		PaiHangBookListReplayFailPacket fail = new PaiHangBookListReplayFailPacket();
		fail.id = packet.id;
		fail.errCode = errorCode;
		callback.onFail(fail);
	}

	@Override
	public final void onProgress(long current, long total) {
		
	}

	@Override
	public final void onSuccess(Object data) {
		PaiHangBookListReplayOkPacket ok = new PaiHangBookListReplayOkPacket();
		ok.id = packet.id;
		// The cast relies on PaiHangBookList.response passing a List<BookInfoBean>.
		ok.mPaiHangBookListBean = (List<BookInfoBean>) data;
		callback.onSuccess(ok);
	}

	/**
	 * Returning false means this listener never reports the request as canceled.
	 */
	@Override
	public final boolean isCanceled() {
		return false;
	}

}
