/*
 * Entry point for the two collection requests. Each call wraps the caller's DownloadCallback in a
 * listener made for that request, builds the HTTP request from the packet and starts it with
 * request(). One shared instance is created on the first getInstance call and returned on later
 * calls. It holds no state for a request, so calls do not depend on each other.
 */
package com.quavivex.android.animation.communication.collection;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class CollectionClient extends ExBaseClient {

	private static CollectionClient mClient;

	private CollectionClient() {
	}

	public static CollectionClient getInstance() {
		if (mClient == null) {
			mClient = new CollectionClient();
		}
		return mClient;
	}

	/**
	 * 获取收藏列表
	 * 
	 * @param packet
	 * @param callback
	 */
	public void GetColletionList(GetCollectionPacket packet, DownloadCallback callback) {
		// The listener keeps the packet so that the reply can carry the packet's id back to the
		// caller.
		GetCollectionList request = new GetCollectionList(packet, new GetCollectionListCallback(this, packet, callback));
		request.request();
	}

	/**
	 * 收藏
	 * 
	 * @param packet
	 * @param callback
	 */
	public void collection(CollectionPacket packet, DownloadCallback callback) {
		CollectionInfo request = new CollectionInfo(packet, new CollectionInfoCallback(this, packet, callback));
		request.request();
	}

}
