/*
 * Entry point for the version check. Each call builds one GET request, attaches a callback that
 * wraps the result for the caller, and starts it.
 */
package com.quavivex.android.animation.communication.upgrade;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class VersionUpgradeClient extends ExBaseClient {
    private static VersionUpgradeClient mClient;

    public static VersionUpgradeClient getInstance() {
        // Created on the first call and reused after that.
        if (mClient == null)
            mClient = new VersionUpgradeClient();
        return mClient;
    }

    /**
     * 
     * description:检查更新
     */
    public void versionUpgrade(
    		VersionUpgradePacket packet, DownloadCallback callback) {
    	// The packet supplies the query values and the reply id.
    	VersionUpgradeInfo getHttp = new VersionUpgradeInfo(packet,
    			new VersionUpgradeCallback(this, packet, callback));
        getHttp.request();
    }

}
