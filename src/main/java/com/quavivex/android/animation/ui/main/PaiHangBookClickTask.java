/*
 * Resolves a subject's book ids through GetBookId and opens the book detail in PaiHangActivity.
 * run reads getmInfo right after request returns. When it is non-null, gotoBookDetail receives the
 * out id and the book id. When it is null, a short error toast is posted to the UI thread.
 */
package com.quavivex.android.animation.ui.main;

import android.widget.Toast;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.booksubject.GetBookId;

/**
 * 点击专题跳转到书详情，需要网络请求
 * */
final class PaiHangBookClickTask implements Runnable {

	private final BookSubjectBean bean;

	final PaiHangActivity activity;

	PaiHangBookClickTask(PaiHangActivity paramPaiHangActivity,
			BookSubjectBean paramBookSubjectBean) {
		this.activity = paramPaiHangActivity;
		this.bean = paramBookSubjectBean;
	}

	public final void run() {
		GetBookId localGetBookId = new GetBookId(
				this.bean.getSubjectId(), null);
		localGetBookId.request();
		if (localGetBookId.getmInfo() != null) {
			activity.gotoBookDetail(localGetBookId
					.getmInfo().getOutBookId(),
					localGetBookId.getmInfo().getBookId());
			// Returning here skips the failure toast.
			return;
		}
		// Duration 0 is Toast.LENGTH_SHORT; a toast needs the main thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity,
						R.string.quavivex_login_error, 0).show();
			}
		});
	}
}
