package com.quavivex.android.basemodule.communication.download.packet;

import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;

import java.util.ArrayList;

/** Tasks to add in one batch. */
public class DownloadRequest {
	public final ArrayList<DownloadTaskInfo> items = new ArrayList<DownloadTaskInfo>();
}
