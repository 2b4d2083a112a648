/*
 * Singleton entry point for book-info lookups. getUserBookInfo wraps the caller's callback in a
 * GetBookInfoListener and starts a GetBookInfo request.
 */
package com.quavivex.android.animation.communication.bookinfo;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class GetBookInfoClient extends ExBaseClient{
	private static GetBookInfoClient mClient;
	
	private GetBookInfoClient(){
		
	}
	
	public static GetBookInfoClient getInstance(){
		// The instance is created lazily on the first call, and later calls return that same
		// instance.
		if (mClient == null) {
			mClient = new GetBookInfoClient();
		}
		
		return mClient;
	}
	

	/**
	 * 获取书籍信息
	 * @param packet
	 * @param callback
	 */
	public void getUserBookInfo(GetBookInfoPacket packet,
			DownloadCallback callback){
		GuoLog.d("bookinfoclient");
		GetBookInfo task = new GetBookInfo(packet,
				new GetBookInfoListener(this, packet, callback));
		// The result arrives through the listener, which turns it into reply packets for the
		// callback.
		task.request();
	}
	
}
