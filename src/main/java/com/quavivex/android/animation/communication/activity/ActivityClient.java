package com.quavivex.android.animation.communication.activity;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * Activity requests: uploading a scored user action and fetching the running activities.
 */
public class ActivityClient extends ExBaseClient {

	private static ActivityClient mClient;

	private ActivityClient() {
	}

	public static ActivityClient getInstance() {
		if (mClient == null) {
			mClient = new ActivityClient();
		}
		return mClient;
	}

	/** Uploads one user action (login, share) and answers the user's score. */
	public void uploadTimesInfo(ActivityPacket packet, DownloadCallback callback) {
		new ActivityUpload(packet, new ActivityUploadListener(this, packet, callback)).request();
	}

	/** Fetches the activities of packet.sourceType. */
	public void getActivityInfo(ActivityInfoPacket packet, DownloadCallback callback) {
		new ActivityInfoGet(packet, new ActivityInfoListener(this, packet, callback)).request();
	}
}
