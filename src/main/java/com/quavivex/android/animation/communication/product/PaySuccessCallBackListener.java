/*
 * Turns HttpListener callbacks for a posted payment record into packets for the caller's
 * DownloadCallback. Success wraps the parsed PaySuccessCallBackBean in an ok packet. Failure
 * produces a fail packet with the request id and the error code. Progress is ignored, and
 * cancellation is never reported.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.PaySuccessCallBackBean;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackFailPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.android.basemodule.net.callback.HttpListener;

final class PaySuccessCallBackListener implements HttpListener{
	
	final PaySuccessCallBackClient client;
	/** 任务回调对象 */
	private final DownloadCallback callback;
	/** 传递过来的业务包 */
	private final PaySuccessCallBackPacket packet;
	
	PaySuccessCallBackListener(PaySuccessCallBackClient client, PaySuccessCallBackPacket packet, DownloadCallback callback)
	{
		this.client = client;
		this.packet = packet;
		this.callback = callback;
	}
	
	@Override
	public final void onFail(int errCode, String errString) 
	{
		PaySuccessCallBackFailPacket failPacket = new PaySuccessCallBackFailPacket();
		// The request id ties this failure back to the originating packet; errString is dropped.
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
		PaySuccessCallBackOkPacket okPacket = new PaySuccessCallBackOkPacket();
		// The cast matches what PaySuccessCallBackInfo.response hands over: a bean, which is the
		// freshly built default one when parsing failed.
		okPacket.paySuccessbean = (PaySuccessCallBackBean)obj;
		callback.onSuccess(okPacket);
	}
	
	@Override
	public final boolean isCanceled()
	{
		return false;
	}
}
