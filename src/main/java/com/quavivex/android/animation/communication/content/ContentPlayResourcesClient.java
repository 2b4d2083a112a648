/*
 * Single shared client for play-resource requests. Each call pairs a new ContentPlayResources
 * request with a callback that turns the raw listener events into reply packets for the caller.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/** 
* @Title: ContentPlayResourcesClient.java
* @Description: 获取播放资源请求Client
*/
public class ContentPlayResourcesClient extends ExBaseClient {
	private static ContentPlayResourcesClient mClient;

	private ContentPlayResourcesClient() {
	}

	/**
	 * The instance is created on the first call and the same one is returned after that.
	 */
	public static ContentPlayResourcesClient getInstance() {
		if (mClient == null) {
			mClient = new ContentPlayResourcesClient();
		}
		return mClient;
	}
	
	/**
	 * 获取播放资源
	 * 
	 * @param packet
	 * @param callback
	 */
	public void getContentPlayResources(ContentPlayResourcesPacket packet, DownloadCallback callback) {
		// The callback keeps the packet so that its id and content_id can be copied into the
		// reply.
		ContentPlayResources request = new ContentPlayResources(packet, new ContentPlayResourcesCallback(this, packet, callback));
		request.request();
	}
}
