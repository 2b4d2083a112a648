// Stand-in for the push and billing platform's background service (com.welravia.android.mc.MCCoreService).
// It keeps no connection and delivers no push messages; it only logs its start and stop.
package com.welravia.android.mc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class MCCoreService extends Service {

	private static final String TAG = "MCCoreService";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, "started");
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "stopped");
		super.onDestroy();
	}
}
