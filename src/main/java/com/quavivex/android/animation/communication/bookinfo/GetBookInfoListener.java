/*
 * Adapts raw HTTP results from GetBookInfo into reply packets for a DownloadCallback. It keeps the
 * original request packet so each reply carries the request's id back, letting the caller match
 * replies to requests.
 */
package com.quavivex.android.animation.communication.bookinfo;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class GetBookInfoListener implements HttpListener {

	@Override
	public void onFail(int piStatusCode, String psStatusText) {
		GetBookInfoReplyFailPacket packet = new GetBookInfoReplyFailPacket();
		// The failure reply also echoes the requested book id, so the caller knows which book
		// failed.
		packet.id = this.packet.id;
		packet.mBookId = this.packet.bookId;
		packet.errCode = piStatusCode;
		callback.onFail(packet);
	}

	@Override
	public void onProgress(long cl, long cl1) {
	}

	@Override
	public boolean isCanceled() {
		// Always returns false; this listener offers no way to cancel.
		return false;
	}

	@Override
	public void onSuccess(Object obj) {
		GetBookInfoReplyOkPacket packet = new GetBookInfoReplyOkPacket();
		packet.id = this.packet.id;
		// The cast assumes the request delivered a BookInfoBean, which is what
		// GetBookInfo.response passes.
		packet.mBookInfoBean = (BookInfoBean) obj;
		callback.onSuccess(packet);
	}

	private final GetBookInfoPacket packet;
	private final DownloadCallback callback;
	final GetBookInfoClient client;

	GetBookInfoListener(GetBookInfoClient getinfoclient, GetBookInfoPacket packet, DownloadCallback cb) {
		client = getinfoclient;
		this.packet = packet;
		callback = cb;
	}

}
