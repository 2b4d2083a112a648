package com.quavivex.android.animation.communication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.MessageDigest;

import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.http.BaseHttp;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/**
 * Base of the app's GET requests. Subclasses give getUrl() and response(byte[]); a subclass that
 * returns true from isUseCache() is answered from the net cache for NET_CACHE_TIME.
 */
public abstract class ExBaseGetHttp extends BaseHttp {

	/** How long a cached GET answer stays valid, in milliseconds. */
	public static final long NET_CACHE_TIME = 10 * 60 * 1000L;

	protected ExBaseGetHttp(HttpListener listener) {
		super(listener);
	}

	@Override
	public String getMethod() {
		return "GET";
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
	}

	@Override
	protected void sendPostData(URLConnection conn) throws IOException {
	}

	@Override
	protected void printPostData() {
	}

	@Override
	protected String getCacheDir() {
		return CommonUtil.getNetCacheDir();
	}

	@Override
	protected long getNetCacheTime() {
		return NET_CACHE_TIME;
	}

	/** MD5 (lower-case hex) of the parameters added so far. */
	protected String getSig() {
		return md5(getParamsString());
	}

	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}

	protected ExCommonG.Data getUserInfo() {
		return I();
	}

	static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
