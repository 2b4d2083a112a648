/*
 * Runnable posted to the UI thread when a ChapterRefreshTask ends its loop, so the chapter adapter
 * redraws with the final data; it does nothing while the adapter is null.
 */
package com.quavivex.android.animation.ui.download;

final class ChapterFinishNotifier implements Runnable {
	final ChapterRefreshTask task;

	ChapterFinishNotifier(ChapterRefreshTask paramChapterRefreshTask) {
		this.task = paramChapterRefreshTask;
	}

	public final void run() {
		if (this.task.view.mBookChapterAdapter != null)
			this.task.view.mBookChapterAdapter.notifyDataSetChanged();
	}
}
