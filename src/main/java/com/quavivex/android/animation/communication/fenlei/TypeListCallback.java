/*
 * Adapts HTTP results for the category list request into reply packets for the caller's
 * DownloadCallback. A failure becomes a fail packet with the request id and error code, and a
 * success becomes an OK packet holding the parsed category list.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.quavivex.android.animation.bean.FenLeiInfoBean;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayFaillPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayOKPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

final class TypeListCallback implements HttpListener {

	private final DownloadCallback listener;

	private final FenLeiTypeListPacket packet;

	final FenLeiClient client;

	TypeListCallback(FenLeiClient client, FenLeiTypeListPacket p,
			DownloadCallback l) {
		this.client = client;
		this.packet = p;
		this.listener = l;
	}

	@Override
	public final void onFail(int errCode, String errMsg) {
		// The reply takes the originating packet's id so the caller can match it, plus the numeric
		// error code.
		FenLeiTypeListReplayFaillPacket replay = new FenLeiTypeListReplayFaillPacket();
		replay.id = packet.id;
		replay.errCode = errCode;
		listener.onFail(replay);
	}

	@Override
	public final void onSuccess(Object data) {
		FenLeiTypeListReplayOKPacket replay = new FenLeiTypeListReplayOKPacket();
		replay.id = packet.id;
		// Unchecked cast; FenLeiTypeList.response passes the List<FenLeiInfoBean> it parsed.
		replay.mFeiLeiTypeListBean = (List<FenLeiInfoBean>) data;
		listener.onSuccess(replay);
	}

	@Override
	public final boolean isCanceled() {
		return false;
	}

	@Override
	public final void onProgress(long timecount, long position) {
	}
}
