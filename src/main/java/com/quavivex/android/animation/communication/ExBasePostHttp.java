/*
 * Supplies the POST side of BaseHttp: the method name, a User-Agent header, form-encoded headers,
 * and a body made from the same parameter string that addParam builds, which is also logged. The
 * byte-stream hooks stay empty, so subclasses parse in response(byte[]). The cache directory and
 * cache time are shared with ExBaseGetHttp, and getSig reuses its MD5 helper.
 */
package com.quavivex.android.animation.communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.http.BaseHttp;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

/**
 * Base of the app's POST requests: the parameters are sent as a form body. POST answers are
 * never cached.
 */
public abstract class ExBasePostHttp extends BaseHttp {

	protected ExBasePostHttp(HttpListener listener) {
		super(listener);
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	protected void response_pre(byte[] data) {
	}

	@Override
	public void response(InputStream inputStream) {
	}

	@Override
	protected void setConnectionHeaders(HttpURLConnection conn) {
		conn.setRequestProperty("User-Agent", ExCommonG.Data.UA);
	}

	@Override
	protected void setPostHeaders(HttpURLConnection conn) {
		// Without output enabled, getOutputStream in sendPostData throws a ProtocolException.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded; charset=UTF-8");
	}

	@Override
	protected void sendPostData(URLConnection conn) throws IOException {
		OutputStream out = conn.getOutputStream();
		try {
			// The body is the raw parameter string in UTF-8, matching the declared charset; the
			// finally block closes the stream even when the write throws.
			out.write(getParamsString().getBytes("UTF-8"));
			out.flush();
		} finally {
			out.close();
		}
	}

	@Override
	protected void printPostData() {
		// Logs the whole body, every parameter value included.
		LogUtil.i("PostData:" + getParamsString());
	}

	@Override
	protected String getCacheDir() {
		return CommonUtil.getNetCacheDir();
	}

	@Override
	protected long getNetCacheTime() {
		return ExBaseGetHttp.NET_CACHE_TIME;
	}

	/** MD5 (lower-case hex) of the parameters added so far. */
	protected String getSig() {
		// Signs only the parameters added before this call; a later addParam is not covered by the
		// signature.
		return ExBaseGetHttp.md5(getParamsString());
	}

	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}

	protected ExCommonG.Data getUserInfo() {
		return I();
	}
}
