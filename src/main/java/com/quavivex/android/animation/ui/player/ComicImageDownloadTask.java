/*
 * Downloads one comic page image over HTTP into a file, as a prioritized background task. The
 * static download method is also called directly by ComicImageLoadTask. It writes to a temporary
 * file and renames it into place, so an interrupted copy never appears at the final path. An
 * existing file skips the network.
 */
package com.quavivex.android.animation.ui.player;

import com.quavivex.android.common.log.LogUtil;
import com.quavivex.android.common.task.BaseTask;
import com.quavivex.android.common.task.TaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches one page image into its download path ahead of reading. */
final class ComicImageDownloadTask extends BaseTask {
	final ComicPlayerActivity activity;
	private final String url;
	private final String path;

	ComicImageDownloadTask(ComicPlayerActivity activity, TaskListener first, TaskListener second, int priority,
			String url, String path) {
		super(first, second, priority);
		this.activity = activity;
		this.url = url;
		this.path = path;
	}

	@Override
	public void run() {
		// A task cancelled before it runs sends neither a start nor a finish notice.
		if (isCancelled()) {
			return;
		}
		notifyStart();
		download(url, path);
		// Finish is notified whatever download returned.
		notifyFinish();
	}

	/** Writes url to path through a ".tmp" file; true when path holds the image. */
	static boolean download(String url, String path) {
		File file = new File(path);
		if (file.exists()) {
			return true;
		}
		File tmp = new File(path + ".tmp");
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Fifteen seconds to connect and thirty per read, given in milliseconds.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			in = conn.getInputStream();
			out = new FileOutputStream(tmp);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			// Closed before the rename so that every byte is written; nulling it keeps finally
			// from closing it twice.
			out.close();
			out = null;
			return tmp.renameTo(file);
		} catch (IOException e) {
			LogUtil.e("ComicImageDownloadTask--->" + url + ": " + e);
			// The partial temporary file is removed; a non-200 status also lands here, through the
			// IOException thrown above.
			tmp.delete();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException ignored) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
