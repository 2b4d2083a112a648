/*
 * Wraps one job and tracks its TaskState so that ThreadPool can report it by tag. The state goes
 * from WAITING to RUNNING to DONE, either through run itself or through the listener callbacks
 * when the task is passed to a BaseTask. A cancel before run starts skips the job, but the state
 * still ends as DONE.
 */
package com.quavivex.android.common.thread;

import com.quavivex.android.common.task.BaseTask;
import com.quavivex.android.common.task.TaskListener;

/**
 * ThreadPool's handle for one job, found by its tag. Removing it from the pool cancels it.
 */
public class ThreadTask implements Runnable, TaskListener {
	private volatile String mTag;
	private volatile Runnable mJob;
	private volatile TaskState mState = TaskState.WAITING;
	private volatile boolean mCancelled;

	public void setTag(String tag) {
		mTag = tag;
	}

	String getTag() {
		return mTag;
	}

	public void setJob(Runnable job) {
		mJob = job;
	}

	TaskState getState() {
		return mState;
	}

	void cancel() {
		mCancelled = true;
	}

	public void run() {
		Runnable job = mJob;
		try {
			if (!mCancelled && job != null) {
				mState = TaskState.RUNNING;
				job.run();
			}
		} finally {
			// Set in finally, so a job that throws and a skipped job both report DONE.
			mState = TaskState.DONE;
		}
	}

	public void onStart(BaseTask task) {
		// Only a waiting task becomes running, so a late onStart cannot move a DONE task back.
		if (mState == TaskState.WAITING) {
			mState = TaskState.RUNNING;
		}
	}

	public void onFinish(BaseTask task) {
		mState = TaskState.DONE;
	}

	public boolean isCancelled() {
		return mCancelled;
	}
}
