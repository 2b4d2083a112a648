/*
 * Reports the result of a ProductsSynchroRequest's download to that request's client: success
 * raises event 2205 and failure raises 2206, each passing the reply packet along.
 */
package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.packet.ReplyPacket;

final class ExClientEventCallback implements DownloadCallback {
	
	final ProductsSynchroRequest owner;
	
	ExClientEventCallback(ProductsSynchroRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(ReplyPacket result) {
		owner.client.eventNotify(2205, result);
	}

	@Override
	public final void onFail(ReplyPacket result) {
		owner.client.eventNotify(2206, result); 
	}
}
