package com.quavivex.android.common.task;

/**
 * A job with a priority and two listeners (usually a fresh handle and the handle that queues
 * it). run() calls notifyStart() and notifyFinish() and checks isCancelled() between steps.
 */
public abstract class BaseTask implements Runnable {
	private final TaskListener mFirstListener;
	private final TaskListener mSecondListener;
	private final int mPriority;

	protected BaseTask(TaskListener firstListener, TaskListener secondListener, int priority) {
		mFirstListener = firstListener;
		mSecondListener = secondListener;
		mPriority = priority;
	}

	public int getPriority() {
		return mPriority;
	}

	/** True once either listener is cancelled. */
	public boolean isCancelled() {
		return (mFirstListener != null && mFirstListener.isCancelled())
				|| (mSecondListener != null && mSecondListener.isCancelled());
	}

	protected void notifyStart() {
		if (mFirstListener != null) {
			mFirstListener.onStart(this);
		}
		if (mSecondListener != null) {
			mSecondListener.onStart(this);
		}
	}

	protected void notifyFinish() {
		if (mFirstListener != null) {
			mFirstListener.onFinish(this);
		}
		if (mSecondListener != null) {
			mSecondListener.onFinish(this);
		}
	}
}
