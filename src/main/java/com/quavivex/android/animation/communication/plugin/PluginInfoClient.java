/*
 * A lazily created single instance that starts plugin-info requests. Each call pairs a
 * PluginInfoGet with a new PluginInfoCallback and calls request, so results arrive at the
 * DownloadCallback as reply packets.
 */
package com.quavivex.android.animation.communication.plugin;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class PluginInfoClient extends ExBaseClient {

	private static PluginInfoClient mClient;
	
	public static PluginInfoClient getInstance() {
		if (mClient == null) {
			mClient = new PluginInfoClient();
		}
		return mClient;
	}
	
	public void getPluginInfo(PluginInfoPacket packet, DownloadCallback callback) {
		PluginInfoGet getHttp = new PluginInfoGet(
				packet,new PluginInfoCallback(this, packet, callback));
		getHttp.request();
	}
	
}
