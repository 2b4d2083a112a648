package com.quavivex.android.common.task;

/**
 * A handle told when a BaseTask starts and finishes; a cancelled handle stops the task.
 */
public interface TaskListener {
	void onStart(BaseTask task);

	void onFinish(BaseTask task);

	boolean isCancelled();
}
