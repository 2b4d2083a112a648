/*
 * A lazily created single instance that starts ranked-book-list requests. Each call builds a
 * PaiHangBookList wired to a new PaiHangBookListCallback and calls request, and the results reach
 * the DownloadCallback as reply packets.
 */
package com.quavivex.android.animation.communication.paihang;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class PaiHangClient extends ExBaseClient {

	private static PaiHangClient mClient;
	
	public static PaiHangClient getInstance() {
		if (mClient == null) {
			mClient = new PaiHangClient();
		}
		return mClient;
	}

	public void getTuijianBookList(PaiHangBookListPacket packet, DownloadCallback callback) {
		PaiHangBookList getHttp = new PaiHangBookList(
				packet, 
				new PaiHangBookListCallback(this, packet, callback));
		getHttp.request();
	}
}
