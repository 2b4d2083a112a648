package com.quavivex.android.common.task;

/**
 * TaskPool's handle for one BaseTask working on one URL. The pool keeps one handle per URL.
 */
public class GroupTask implements Runnable, TaskListener {
	private volatile String mUrl;
	private volatile BaseTask mTask;
	private volatile boolean mCancelled;
	private TaskPool mPool;
	long seq;

	public void setUrl(String url) {
		mUrl = url;
	}

	String getUrl() {
		return mUrl;
	}

	public void setTask(BaseTask task) {
		mTask = task;
	}

	int getPriority() {
		BaseTask task = mTask;
		return task == null ? 0 : task.getPriority();
	}

	void attach(TaskPool pool, long seq) {
		mPool = pool;
		this.seq = seq;
	}

	void cancel() {
		mCancelled = true;
	}

	public void run() {
		try {
			BaseTask task = mTask;
			if (!mCancelled && task != null) {
				task.run();
			}
		} finally {
			release();
		}
	}

	public void onStart(BaseTask task) {
		// nothing to record: the pool already counts this handle as active
	}

	/** Frees the URL as soon as the job is done, before run() returns. */
	public void onFinish(BaseTask task) {
		release();
	}

	public boolean isCancelled() {
		return mCancelled;
	}

	private void release() {
		TaskPool pool = mPool;
		if (pool != null) {
			pool.onDone(this);
		}
	}
}
