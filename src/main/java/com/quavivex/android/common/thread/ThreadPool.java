package com.quavivex.android.common.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background pool: every job gets a thread at once (idle threads end after 60 s).
 * Tagged ThreadTasks stay listed until removeTask(tag), so their state can be asked for.
 */
public class ThreadPool {
	/** The priority jobs queued here carry; this pool runs them in arrival order. */
	private static final int PRIORITY = 0;

	private final ExecutorService mExecutor;
	private final List<ThreadTask> mTasks = new ArrayList<ThreadTask>();

	public ThreadPool() {
		mExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
				new SynchronousQueue<Runnable>(), new ThreadFactory() {
					private final AtomicInteger mCount = new AtomicInteger();

					@Override
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, "ThreadPool-" + mCount.incrementAndGet());
						t.setDaemon(true);
						return t;
					}
				});
	}

	public void execute(Runnable job) {
		mExecutor.execute(job);
	}

	/** Runs job; a ThreadTask with a tag is also listed under its tag. */
	public void addTask(Runnable job) {
		if (job instanceof ThreadTask && ((ThreadTask) job).getTag() != null) {
			synchronized (mTasks) {
				mTasks.add((ThreadTask) job);
			}
		}
		mExecutor.execute(job);
	}

	/** State of the task last added with this tag, or null when none is listed. */
	public TaskState getTaskState(String tag) {
		synchronized (mTasks) {
			for (int i = mTasks.size() - 1; i >= 0; i--) {
				if (tag.equals(mTasks.get(i).getTag())) {
					return mTasks.get(i).getState();
				}
			}
		}
		return null;
	}

	/** Cancels and unlists every task with this tag. */
	public void removeTask(String tag) {
		synchronized (mTasks) {
			for (int i = mTasks.size() - 1; i >= 0; i--) {
				ThreadTask task = mTasks.get(i);
				if (tag.equals(task.getTag())) {
					task.cancel();
					mTasks.remove(i);
				}
			}
		}
	}

	/** The priority for jobs built for this pool (BaseTask's priority argument). */
	public int getExecutor() {
		return PRIORITY;
	}
}
