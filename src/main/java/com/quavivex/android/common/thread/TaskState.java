package com.quavivex.android.common.thread;

/**
 * Life of a ThreadTask in a ThreadPool.
 */
public enum TaskState {
	WAITING, RUNNING, DONE
}
