/*
 * Carries one row's values, taken when the row was bound, to the adapter's action listener when
 * the row's icon is tapped.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.bean.DownloadBookDescriptBean;

/** A detail row's action icon, bound to the row's chapter and its progress. */
final class RowIconClickListener implements View.OnClickListener {
	private final DownloadDetailAdapter adapter;
	private final int percent;
	private final int position;
	private final String bookId;
	private final String outBookId;
	private final DownloadBookDescriptBean bean;

	RowIconClickListener(DownloadDetailAdapter adapter, int percent, int position, String bookId, String outBookId,
			DownloadBookDescriptBean bean) {
		this.adapter = adapter;
		this.percent = percent;
		this.position = position;
		this.bookId = bookId;
		this.outBookId = outBookId;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener is read at tap time, so a listener set after binding still
		// receives the tap.
		if (adapter.mOnClickListener != null) {
			// percent is passed on unchanged; DetailClickHandler turns it into percent >= 0 for
			// getChapterData.
			adapter.mOnClickListener.onActionClick(v, position, percent, bookId, outBookId, bean.getSubContentID());
		}
	}
}
