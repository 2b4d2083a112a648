/*
 * Declares what a UI listener implements to hear DownloadBusiness results: a success and a failure
 * method for each of add, delete, stop and resume, plus progress.
 */
package com.quavivex.android.basemodule.business.download;

import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.clientframe.business.EventListener;

public interface DownloadBusinessEventListener extends EventListener {
	/**
	 * The packet's taskId may have been filled in by DownloadBusiness from its task list, matching
	 * the url and, when given, the tag.
	 */
	void onDownloadAddOK(DownloadAddOkPacket packet);

	void onDownloadAddFail(DownloadAddFailPacket packet);

	void onDownloadDeleteOk(DownloadDeleteOkPacket packet);

	void onDownloadDeleteFail(DownloadDeleteFailPacket packet);

	void onDownloadStopOk(DownloadStopOkPacket packet);

	void onDownloadStopFail(DownloadStopFailPacket packet);

	void onDownloadResumeOk(DownloadResumeOkPacket packet);

	void onDownloadResumeFail(DownloadResumeFailPacket packet);

	/**
	 * The packet carries the task's tag, url, extra and taskId, and progress as downloaded bytes
	 * times 100 over total bytes, or 0 when the total is 0.
	 */
	void onDownloadProgress(DownloadProgressPacket packet);
}
