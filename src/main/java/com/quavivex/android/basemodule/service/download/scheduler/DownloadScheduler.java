package com.quavivex.android.basemodule.service.download.scheduler;

import android.content.Context;
import android.os.Handler;

import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.data.download.DownloadTaskStore;
import com.quavivex.android.common.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Runs the download tasks on the executor, one job per url. A job appends to filePath + ".tmp",
 * asking the server for the rest with a Range header, and renames it when complete. Progress
 * (what 3) and the result (what 4; state 3 done, 2 failed) go to the handler.
 */
public class DownloadScheduler {
	private static final int WHAT_PROGRESS = 3;
	private static final int WHAT_RESULT = 4;
	private static final long PROGRESS_INTERVAL_MS = 500;

	private final DownloadTaskStore mStore;
	private final Handler mHandler;
	private final Executor mExecutor;
	private final HashMap<String, DownloadTaskInfo> mTasks = new HashMap<String, DownloadTaskInfo>();
	private final HashMap<String, Job> mJobs = new HashMap<String, Job>();

	public DownloadScheduler(Context context, DownloadTaskStore store, Handler handler, Executor executor) {
		mStore = store;
		mHandler = handler;
		mExecutor = executor;
	}

	/** Takes the task; a waiting or running one (state 0 or 1) starts. */
	public synchronized void schedule(DownloadTaskInfo info) {
		mTasks.put(info.url, info);
		if ((info.state == 0 || info.state == 1) && !mJobs.containsKey(info.url)) {
			start(info);
		}
	}

	/** Stops the task's job; false when it has none. */
	public synchronized boolean stop(String url) {
		Job job = mJobs.remove(url);
		if (job == null) {
			return false;
		}
		job.stopped = true;
		return true;
	}

	/** Starts a new job for a known task that has none. */
	public synchronized boolean resume(String url) {
		DownloadTaskInfo info = mTasks.get(url);
		if (info == null || mJobs.containsKey(url)) {
			return false;
		}
		start(info);
		return true;
	}

	/** Forgets the task; its job stops and removes the partial file. */
	public synchronized boolean cancel(String url) {
		Job job = mJobs.remove(url);
		if (job != null) {
			job.stopped = true;
			job.deleted = true;
		}
		return mTasks.remove(url) != null;
	}

	private void start(DownloadTaskInfo info) {
		Job job = new Job(info);
		mJobs.put(info.url, job);
		mExecutor.execute(job);
	}

	private synchronized void jobEnded(Job job) {
		if (mJobs.get(job.info.url) == job) {
			mJobs.remove(job.info.url);
		}
	}

	private final class Job implements Runnable {
		final DownloadTaskInfo info;
		volatile boolean stopped;
		volatile boolean deleted;

		Job(DownloadTaskInfo info) {
			this.info = info;
		}

		@Override
		public void run() {
			// A job stopped a moment ago may still hold the file: wait for it.
			synchronized (info) {
				if (!stopped) {
					download();
				}
			}
		}

		private void download() {
			File tmp = new File(info.filePath + ".tmp");
			HttpURLConnection conn = null;
			InputStream in = null;
			RandomAccessFile out = null;
			try {
				info.state = 1;
				File dir = tmp.getParentFile();
				if (dir != null) {
					dir.mkdirs();
				}
				long done = tmp.exists() ? tmp.length() : 0;
				conn = (HttpURLConnection) new URL(info.url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(30000);
				if (done > 0) {
					conn.setRequestProperty("Range", "bytes=" + done + "-");
				}
				int code = conn.getResponseCode();
				if (code == 416 && done > 0) {
					// Nothing left after the bytes on disk.
					info.totalSize = done;
				} else {
					if (code == HttpURLConnection.HTTP_OK) {
						done = 0;
					} else if (code != HttpURLConnection.HTTP_PARTIAL) {
						throw new IOException("HTTP " + code);
					}
					long length = parseLong(conn.getHeaderField("Content-Length"));
					info.totalSize = length < 0 ? 0 : done + length;
					out = new RandomAccessFile(tmp, "rw");
					out.setLength(done);
					out.seek(done);
					in = conn.getInputStream();
					byte[] buf = new byte[8192];
					long last = 0;
					int n;
					while ((n = in.read(buf)) != -1) {
						if (stopped) {
							return;
						}
						out.write(buf, 0, n);
						done += n;
						info.downloadedSize = done;
						long now = System.currentTimeMillis();
						if (now - last >= PROGRESS_INTERVAL_MS) {
							last = now;
							mHandler.obtainMessage(WHAT_PROGRESS, info).sendToTarget();
						}
					}
					out.close();
					out = null;
					if (info.totalSize <= 0) {
						info.totalSize = done;
					}
				}
				if (stopped) {
					return;
				}
				File file = new File(info.filePath);
				file.delete();
				if (!tmp.renameTo(file)) {
					throw new IOException("cannot rename " + tmp);
				}
				info.downloadedSize = info.totalSize;
				mHandler.obtainMessage(WHAT_PROGRESS, info).sendToTarget();
				finish(3);
			} catch (IOException e) {
				LogUtil.e("DownloadScheduler--->" + info.url + ": " + e);
				if (!stopped) {
					finish(2);
				}
			} finally {
				close(in);
				close(out);
				if (conn != null) {
					conn.disconnect();
				}
				if (deleted) {
					tmp.delete();
				}
				jobEnded(this);
			}
		}

		private void finish(int state) {
			info.state = state;
			mStore.updateState(info);
			mHandler.obtainMessage(WHAT_RESULT, info).sendToTarget();
		}
	}

	private static long parseLong(String s) {
		try {
			return s == null ? -1 : Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
