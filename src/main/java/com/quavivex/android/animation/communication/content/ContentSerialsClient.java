/*
 * Single shared client that starts a ContentSerials request, with a new callback each time that
 * turns the result into reply packets.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * 获取作品的分集列表
 */
public class ContentSerialsClient extends ExBaseClient {
	private static ContentSerialsClient mClient;

	private ContentSerialsClient() {
	}

	public static ContentSerialsClient getInstance() {
		if (mClient == null) {
			mClient = new ContentSerialsClient();
		}
		return mClient;
	}

	/**
	 * 获取作品的分集列表
	 * 
	 * @param packet
	 * @param callback
	 */
	public void getContentSerials(ContentSerialsPacket packet, DownloadCallback callback) {
		// The packet goes both to the request, for its parameters, and to the callback, for the
		// reply id.
		ContentSerials executor = new ContentSerials(packet, new ContentSerialsCallback(this, packet, callback));
		executor.request();
	}
}
