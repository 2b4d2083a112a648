/*
 * Works as a Future whose outcome another thread sets through setResult, failure or cancel. Each
 * of these stores its value under the shared lock and calls notifyHaveResult, which marks the
 * future done and wakes every thread blocked in get. The caller can supply the lock object so that
 * several objects share one monitor. reset clears all state so the instance can be reused.
 */
package com.welravia.android.mc.util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureImpl<R> implements Future<R> {
	private final Object sync;
	private boolean isCancelled;
	private boolean isDone;
	protected R result;
	private Throwable failure;
	
	public FutureImpl () {
		this(new Object ());
	}
	
	public FutureImpl (final Object syncObj) {
		this.sync = syncObj;
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		synchronized (sync) {
			// A completed future cannot be cancelled; the call returns false and leaves the
			// outcome unchanged.
			if (isDone) {
				return false;
			}
			isCancelled = true;
			
			notifyHaveResult ();
		}
		
		return true;
	}
	
	public void failure(Throwable t) {
		synchronized (sync) {
			this.failure = t;
			
			notifyHaveResult ();
		}
	}

	public R get() throws InterruptedException, ExecutionException {
		synchronized (sync) {
			// The loop re-checks after each wakeup, since wait can return early. Cancellation
			// takes precedence, then failure, then the stored result.
			while (true) {
			    if (isDone) {
			        if (isCancelled) {
			            throw new CancellationException ();
			        } else if (failure != null) {
			            throw new ExecutionException (failure);
			        } else {
			            return result;
			        }
			    }
				
			    sync.wait ();
			}
		}
	}

	public R get(long timeout, TimeUnit unit) throws InterruptedException,
			ExecutionException, TimeoutException {
		long current = System.currentTimeMillis ();
		long time = TimeUnit.MILLISECONDS.convert(timeout, unit);
		
		synchronized (sync) {
			while (true) {
				if (isDone) {
					if (isCancelled) {
			            throw new CancellationException ();
			        } else if (failure != null) {
			            throw new ExecutionException (failure);
			        } else {
			            return result;
			        }
				} else {
					// Elapsed time is measured from method entry, not from the last wakeup.
					if (System.currentTimeMillis() - current > time) {
						throw new TimeoutException ();
					}
				}
				
				sync.wait (time);
				
			}
		}
	}
	
	public R getResult() {
		synchronized (sync) {
			return result;
		}
	}

	public boolean isCancelled() {
		synchronized (sync) {
			return isCancelled;
		}
	}

	public boolean isDone() {
		synchronized (sync) {
			return isDone;
		}
	}
	
	/**
	 * Callers must hold sync, because notifyAll throws IllegalMonitorStateException otherwise.
	 */
	protected void notifyHaveResult() {
		isDone = true;
	    sync.notifyAll ();
	}

	public void reset () {
		synchronized (sync) {
			isCancelled = false;
			isDone = false;
			result = null;
			failure = null;
		}
	}
	
	public void setResult(R t) {
		synchronized (sync) {
			this.result = t;
			
			notifyHaveResult ();
		}
	}
}
