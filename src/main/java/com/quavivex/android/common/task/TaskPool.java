package com.quavivex.android.common.task;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A small pool that runs queued GroupTasks by priority, a lower number first, in arrival order
 * within a priority. getMaxPriority() hands out a level ahead of everything handed out before
 * (leaving one level free just ahead of it); preloads use getMinPriority() and run last.
 * One handle per URL: a preload is dropped when its URL is already queued or running, and
 * addTask replaces a still-queued handle for the same URL.
 */
public class TaskPool {
	private static final int THREADS = 2;

	private final PriorityBlockingQueue<Runnable> mQueue;
	private final ThreadPoolExecutor mExecutor;
	private final Map<String, GroupTask> mByUrl = new HashMap<String, GroupTask>();
	private long mSeq;
	private int mTop;

	public TaskPool() {
		mQueue = new PriorityBlockingQueue<Runnable>(16, new Comparator<Runnable>() {
			@Override
			public int compare(Runnable a, Runnable b) {
				GroupTask ga = (GroupTask) a;
				GroupTask gb = (GroupTask) b;
				int pa = ga.getPriority();
				int pb = gb.getPriority();
				if (pa != pb) {
					return pa < pb ? -1 : 1;
				}
				return ga.seq < gb.seq ? -1 : (ga.seq == gb.seq ? 0 : 1);
			}
		});
		mExecutor = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS, mQueue, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "TaskPool");
				t.setDaemon(true);
				return t;
			}
		});
		mExecutor.allowCoreThreadTimeOut(true);
	}

	public synchronized int getMaxPriority() {
		mTop -= 2;
		return mTop;
	}

	public int getMinPriority() {
		return Integer.MAX_VALUE;
	}

	public synchronized void addTask(GroupTask task) {
		if (mExecutor.isShutdown()) {
			return;
		}
		GroupTask old = mByUrl.get(task.getUrl());
		if (old != null && mQueue.remove(old)) {
			old.cancel();
		}
		enqueue(task);
	}

	public synchronized void addPreloadTask(GroupTask task) {
		if (mExecutor.isShutdown() || mByUrl.containsKey(task.getUrl())) {
			return;
		}
		enqueue(task);
	}

	/** Cancels every handle; running jobs see isCancelled() and queued ones never start. */
	public synchronized void shutdown() {
		for (GroupTask task : mByUrl.values()) {
			task.cancel();
		}
		mByUrl.clear();
		mExecutor.shutdownNow();
	}

	synchronized void onDone(GroupTask task) {
		if (mByUrl.get(task.getUrl()) == task) {
			mByUrl.remove(task.getUrl());
		}
	}

	private void enqueue(GroupTask task) {
		task.attach(this, mSeq++);
		mByUrl.put(task.getUrl(), task);
		mExecutor.execute(task);
	}
}
