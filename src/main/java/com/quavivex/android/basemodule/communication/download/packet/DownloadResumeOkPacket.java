package com.quavivex.android.basemodule.communication.download.packet;

public class DownloadResumeOkPacket extends DownloadReplyPacket {
	private static final long serialVersionUID = 1L;
}
