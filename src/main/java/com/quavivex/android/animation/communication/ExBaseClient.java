package com.quavivex.android.animation.communication;

/**
 * Base of the singleton communication clients. A client turns a request packet into an HTTP
 * request and reports the reply packet to a DownloadCallback.
 */
public abstract class ExBaseClient {

	protected ExBaseClient() {
	}
}
