package com.quavivex.android.basemodule.communication.download.packet;

/** The tasks of a tag; with a url only that task of the tag. */
public class DownloadStopPacket {
	public String tag;
	public String url;
}
