package com.quavivex.android.animation.appframe.net;

import com.quavivex.android.animation.communication.content.ContentDownloadClient;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Runs on ExClient's thread pool for request type 1805.
 */
final class ContentDownloadRequest implements Runnable {
	final ExClient client;
	private final RequestPacket packet;

	ContentDownloadRequest(ExClient client, final RequestPacket packet) {
		this.client = client;
		this.packet = packet;
	}

	@Override
	public final void run() {
		// The packet must be a ContentDownloadPacket, or the cast throws ClassCastException.
		ContentDownloadClient.getInstance().getContentDownload((ContentDownloadPacket) packet, new ContentDownloadCallback(ContentDownloadRequest.this));
	}
}
