package com.quavivex.android.animation.ui.download;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

/** The size in bytes of each chapter chosen for download, by sub-content id. */
public class DownloadSharedPreferences extends ExSharedPreferences {
	private static final String PRE_FILE_SIZE = "download_file_size_";

	/** 0 when no size was stored for the chapter. */
	public long getDownloadFileSize(String subContentId) {
		return getSharePreference().getLong(PRE_FILE_SIZE + subContentId, 0);
	}

	public void setDownloadFileSize(String subContentId, long size) {
		getEditor().putLong(PRE_FILE_SIZE + subContentId, size).commit();
	}
}
