/*
 * Single shared client for keyword searches. Each call builds a GetContentFilter request with a
 * new callback and starts it.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * 获取作品筛选结果
 */
public class GetContentFilterClient extends ExBaseClient {
	private static GetContentFilterClient mClient;

	private GetContentFilterClient() {
	}

	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static GetContentFilterClient getInstance() {
		if (mClient == null) {
			mClient = new GetContentFilterClient();
		}
		return mClient;
	}

	/**
	 * 获取作品筛选结果
	 * 
	 * @param packet
	 * @param callback
	 */
	public void getContentFilter(ContentFilterPacket packet, DownloadCallback callback) {
		// The callback holds the packet so that the reply can carry its id.
		GetContentFilter request = new GetContentFilter(packet, new GetContentFilterCallback(this, packet, callback));
		request.request();
	}
}
