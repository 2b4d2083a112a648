package com.quavivex.android.common.storage;

import android.os.Environment;

/**
 * External storage space.
 */
public final class StorageUtils {
	private StorageUtils() {
	}

	/** Bytes available to the app on external storage; 0 when it is not mounted. */
	public static long getAvailableSize() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		return Environment.getExternalStorageDirectory().getUsableSpace();
	}
}
