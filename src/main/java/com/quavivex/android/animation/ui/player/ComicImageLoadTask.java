/*
 * Downloads a visible page's image on the task thread through ComicImageDownloadTask.download. It
 * then moves to the UI thread with the given Activity's runOnUiThread, where activity.loadImage
 * shows the image.
 */
package com.quavivex.android.animation.ui.player;

import android.app.Activity;
import android.view.View;

import com.quavivex.android.cache.BitmapCache;
import com.quavivex.android.common.task.BaseTask;
import com.quavivex.android.common.task.TaskListener;
import com.quavivex.android.ui.widget.readerview.ReaderView;

/** Fetches a visible page's image, then shows it if the view still holds that page. */
final class ComicImageLoadTask extends BaseTask {
	final ComicPlayerActivity activity;
	private final String url;
	private final String path;
	private final Activity context;
	private final int position;
	private final ReaderView view;

	ComicImageLoadTask(ComicPlayerActivity activity, TaskListener first, TaskListener second, int priority, String url,
			String path, Activity context, int position, ReaderView view, BitmapCache cache) {
		super(first, second, priority);
		this.activity = activity;
		this.url = url;
		this.path = path;
		this.context = context;
		this.position = position;
		this.view = view;
	}

	@Override
	public void run() {
		if (isCancelled()) {
			return;
		}
		notifyStart();
		// Cancellation during the download drops the display step, though the file stays on disk.
		if (ComicImageDownloadTask.download(url, path) && !isCancelled()) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The ReaderView may have been recycled for another page meanwhile: its tag
					// must be a View whose tag is the page as a String ("3" for position 3), and
					// its url must still match.
					Object page = view.getTag() instanceof View ? ((View) view.getTag()).getTag() : null;
					if (String.valueOf(position).equals(page) && url.equals(view.getUrl())) {
						activity.loadImage(view, url);
					}
				}
			});
		}
		// Runs right after posting, so finish may be notified before the image is shown.
		notifyFinish();
	}
}
