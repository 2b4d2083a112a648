package com.quavivex.clientframe.update;

import android.os.Handler;
import android.os.Looper;

/** Notifies on the main thread, posted to the main looper. */
public class DefaultNotifyStrategy implements NotifyStrategy {
	private final UpdateSource mSource;

	public DefaultNotifyStrategy(UpdateSource source) {
		mSource = source;
	}

	@Override
	public void onDataUpdate(UpdateParam param, boolean isUpdateSelf) {
		final UpdateTask task = new UpdateTask(param, isUpdateSelf);
		// always posted, also from the main thread: callers finish their own step first (e.g. removing a row)
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mSource.notifyUpdate(task);
			}
		});
	}
}
