package com.quavivex.android.common;

import android.os.Environment;

/**
 * Whether the device can take downloads.
 */
public final class AppEnvironment {
	private AppEnvironment() {
	}

	/** True while external storage is mounted read-write. */
	public static boolean isReady() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
