/*
 * Turns HTTP listener results into reply packets for a DownloadCallback. Each reply is stamped
 * with the request packet's id so the caller can match it to its request. A failure carries the
 * error id as errCode, and a success wraps the parsed book list.
 */
package com.quavivex.android.animation.communication.zuixin;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListPacket;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayFailPacket;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayOkPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

import java.util.List;

final class ZuiXinBookListCallback implements HttpListener {
	final ZuiXinClient client;
	private final ZuiXinBookListPacket packet;
	private final DownloadCallback listener;

	ZuiXinBookListCallback(ZuiXinClient zuiXinClient, ZuiXinBookListPacket zuiXinBookListPacket, DownloadCallback responseListener) {
		client = zuiXinClient;
		packet = zuiXinBookListPacket;
		listener = responseListener;
	}

	@Override
	public final void onFail(int errorId, String errorInfo) {
		ZuiXinBookListReplayFailPacket fail = new ZuiXinBookListReplayFailPacket();
		fail.id              = packet.id;
		// errorInfo is dropped here; only the numeric error id reaches the caller.
		fail.errCode         = errorId;
		listener.onFail(fail);
	}

	@Override
	public final void onProgress(long l, long l1) {
	
	}

	@Override
	public final void onSuccess(Object obj) {
		ZuiXinBookListReplayOkPacket success = new ZuiXinBookListReplayOkPacket();
		success.id                 = packet.id;
		// This is an unchecked cast that depends on the sender passing a List<BookInfoBean>, as
		// ZuiXinBookList.response does.
		success.mZuiXinBookListBean = (List<BookInfoBean>)obj;
		listener.onSuccess(success);
		
	}

	@Override
	public final boolean isCanceled() {
		// Because this returns false, the request is never marked canceled through this listener.
		return false;
	}

}
