/*
 * Single shared client that starts a ContentDownload request, with a listener made for that
 * request which forwards the result to the caller.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * 获取作品下载
 */
public class ContentDownloadClient extends ExBaseClient {
	private static ContentDownloadClient mClient;

	private ContentDownloadClient() {
	}

	public static ContentDownloadClient getInstance() {
		if (mClient == null) {
			mClient = new ContentDownloadClient();
		}
		return mClient;
	}

	/**
	 * 获取作品下载
	 * 
	 * @param packet
	 * @param callback
	 */
	public void getContentDownload(ContentDownloadPacket packet, DownloadCallback callback) {
		// The listener is built first because the request needs it in its constructor.
		ContentDownload executor = new ContentDownload(packet, new ContentDownloadCallback(this, packet, callback));
		executor.request();
	}
}
