/*
 * Turns HttpListener callbacks from a PayLasttime request into packets for the caller's
 * DownloadCallback. On success it builds an ok packet from the String result plus the request's
 * bContinueOrderRelation flag. On failure it builds a fail packet that carries the request id and
 * the error code. Progress is ignored, and cancellation is never reported.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.product.packet.PayLasttimeFailPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimePacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class PayLasttimeListener implements HttpListener{
	
	/**
	 * Owning client; it is stored but not read in this class.
	 */
	final PaySuccessCallBackClient client;
	/** 任务回调对象 */
	private final DownloadCallback callback;
	/** 传递过来的业务包 */
	private final PayLasttimePacket packet;
	
	PayLasttimeListener(PaySuccessCallBackClient client, PayLasttimePacket packet, DownloadCallback callback)
	{
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}
	
	@Override
	public final void onFail(int errCode, String errString) 
	{
		PayLasttimeFailPacket failPacket = new PayLasttimeFailPacket();
		// Copying the request id lets the caller match this failure to its request; errString is
		// not forwarded.
		failPacket.id = packet.id;
		failPacket.errCode = errCode;
		callback.onFail(failPacket);
	}

	@Override
	public final void onProgress(long curLength, long totalLength)
	{
		
	}
	
	@Override
	public final void onSuccess(Object obj)
	{
		PayLasttimeOkPacket okPacket = new PayLasttimeOkPacket();
		// Echoed from the request packet, because the reply itself carries only the time string.
		okPacket.bContinueOrderRelation = packet.bContinueOrderRelation;
		// The cast holds because PayLasttime.response passes a String, which is empty when the key
		// is missing.
		okPacket.lasttime = (String)obj;
		callback.onSuccess(okPacket);
	}
	
	@Override
	public final boolean isCanceled()
	{
		return false;
	}
}
