package com.quavivex.android.basemodule.business.download;

import com.quavivex.clientframe.business.DataListener;

public interface DownloadBusinessDataListener extends DataListener {
	/** A task entered the store. */
	void onDownloadAddInfo(DownloadTaskInfo info);
}
