package com.quavivex.clientframe.update;

import android.os.Handler;
import android.os.Looper;

/** Notifies on the main thread: directly when already there, otherwise posted to the main looper. */
public class DefaultNotifyStrategy implements NotifyStrategy {
	private final UpdateSource mSource;

	public DefaultNotifyStrategy(UpdateSource source) {
		mSource = source;
	}

	@Override
	public void onDataUpdate(UpdateParam param, boolean isUpdateSelf) {
		final UpdateTask task = new UpdateTask(param, isUpdateSelf);
		Looper main = Looper.getMainLooper();
		if (Looper.myLooper() == main) {
			mSource.notifyUpdate(task);
		} else {
			new Handler(main).post(new Runnable() {
				@Override
				public void run() {
					mSource.notifyUpdate(task);
				}
			});
		}
	}
}
