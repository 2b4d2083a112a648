package com.quavivex.android.basemodule.communication.download.packet;

/** Progress of one task in percent (0..100). */
public class DownloadProgressPacket extends DownloadReplyPacket {
	private static final long serialVersionUID = 1L;

	public int progress;

	public int getProgress() {
		return progress;
	}
}
