package com.quavivex.android.basemodule.communication.download.packet;

public class DownloadStopOkPacket extends DownloadReplyPacket {
	private static final long serialVersionUID = 1L;
}
