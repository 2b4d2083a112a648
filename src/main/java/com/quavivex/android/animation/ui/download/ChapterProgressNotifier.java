/*
 * Runnable that ChapterRefreshTask posts to the UI thread after every 20 refreshed chapters so the
 * adapter shows partial progress; it does nothing while the adapter is null.
 */
package com.quavivex.android.animation.ui.download;

final class ChapterProgressNotifier implements Runnable {
	final ChapterRefreshTask task;

	ChapterProgressNotifier(ChapterRefreshTask paramChapterRefreshTask) {
		this.task = paramChapterRefreshTask;
	}

	public final void run() {
		if (this.task.view.mBookChapterAdapter != null)
			this.task.view.mBookChapterAdapter.notifyDataSetChanged();
	}
}
