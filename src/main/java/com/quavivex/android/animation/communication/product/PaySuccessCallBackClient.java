/*
 * Lazily created shared client that starts two requests: posting a completed payment's order
 * details and looking up the user's last pay time. Each call pairs a new request object with a new
 * listener that wraps the caller's DownloadCallback, then calls request(). Results come back
 * through that callback as ok or fail packets.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.product.packet.PayLasttimePacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class PaySuccessCallBackClient extends ExBaseClient{
	private static PaySuccessCallBackClient mClient;

	private PaySuccessCallBackClient()
	{
	}

	public static PaySuccessCallBackClient getInstance()
	{
		// Created on the first call; later calls return the same instance.
		if (mClient==null)
		{
			mClient = new PaySuccessCallBackClient();
		}
		return mClient;
	}

	public void paySuccessCallBack(PaySuccessCallBackPacket packet, DownloadCallback callback)
	{
		new PaySuccessCallBackInfo(packet, new PaySuccessCallBackListener(this, packet, callback)).request();
	}
	
	public void payLasttime(PayLasttimePacket packet, DownloadCallback callback)
	{
		new PayLasttime(packet, new PayLasttimeListener(this, packet, callback)).request();
	}
}
