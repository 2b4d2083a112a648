package com.quavivex.android.basemodule.communication.download.packet;

public class DownloadDeleteFailPacket extends DownloadReplyPacket {
	private static final long serialVersionUID = 1L;
}
