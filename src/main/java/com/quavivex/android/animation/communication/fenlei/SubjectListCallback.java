/*
 * Adapts HTTP results for the subject list request into reply packets for the caller's
 * DownloadCallback. A failure becomes a fail packet with the request id and error code, and a
 * success becomes an OK packet holding the parsed list.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayFailPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayOKPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.List;

final class SubjectListCallback implements HttpListener {

	private final DownloadCallback listener;

	private final FenLeiSubjectListPacket packet;

	final FenLeiClient client;

	SubjectListCallback(FenLeiClient client, FenLeiSubjectListPacket p,
			DownloadCallback l) {
		this.client = client;
		this.packet = p;
		this.listener = l;
	}

	@Override
	public final void onFail(int errCode, String errMsg) {
		// The packet's id ties this reply back to the request that produced it; only the numeric
		// code is copied from the failure.
		FenLeiSubjectListReplayFailPacket replay = new FenLeiSubjectListReplayFailPacket();
		replay.id = packet.id;
		replay.errCode = errCode;
		listener.onFail(replay);
	}

	@Override
	public final void onSuccess(Object data) {
		FenLeiSubjectListReplayOKPacket replay = new FenLeiSubjectListReplayOKPacket();
		replay.id = packet.id;
		// Unchecked cast; FenLeiSubjectList.response passes the List<BookSubjectBean> it parsed.
		replay.mFeiLeiSubjectListBean = (List<BookSubjectBean>) data;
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
