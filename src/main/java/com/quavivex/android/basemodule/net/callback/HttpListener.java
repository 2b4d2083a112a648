package com.quavivex.android.basemodule.net.callback;

/**
 * Listener of one BaseHttp request. onFail gets an HTTP status, -100 for a local I/O failure,
 * or a server error code.
 */
public interface HttpListener {

	void onSuccess(Object data);

	void onFail(int errCode, String msg);

	void onProgress(long current, long total);

	boolean isCanceled();
}
