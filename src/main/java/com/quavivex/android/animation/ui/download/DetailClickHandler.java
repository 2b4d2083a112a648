package com.quavivex.android.animation.ui.download;

import android.view.View;

/** Stops a running chapter or resumes a paused one from its row's icon. */
final class DetailClickHandler implements DownloadDetailAdapter.DownloadDetailOnClickListener {
	private final DownloadDetailActivity activity;

	DetailClickHandler(DownloadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionClick(View v, int position, int percent, String bookId, String outBookId, String subContentId) {
		activity.getChapterData(bookId, outBookId, subContentId, percent >= 0);
	}
}
