package com.quavivex.android.common.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executor for long jobs such as downloads: at most THREADS run at once, the rest wait in
 * arrival order. Idle threads end after 30 s.
 */
public class TaskExecutor extends ThreadPoolExecutor {
	private static final int THREADS = 3;

	public TaskExecutor() {
		super(THREADS, THREADS, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
			private final AtomicInteger mCount = new AtomicInteger();

			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "TaskExecutor-" + mCount.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		});
		allowCoreThreadTimeOut(true);
	}
}
