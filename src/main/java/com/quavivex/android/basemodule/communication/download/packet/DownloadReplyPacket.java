package com.quavivex.android.basemodule.communication.download.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/** Result of a download request about one task; its tag is the task's tag (DownloadTaskInfo.buildTag). */
public class DownloadReplyPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public String tag;
	public String url;
	public String extra;
	public String taskId;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return tag;
	}

	public String getTaskId() {
		return taskId;
	}
}
