package com.quavivex.android.animation.ui.download;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quavivex.android.common.crypto.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A billing request: parameters in the order added, sent in the body (POST) or the query (GET);
 * sig is the MD5 of the parameters added before it.
 */
public class DongManRequest extends StringRequest {
	private final LinkedHashMap<String, String> mParams = new LinkedHashMap<String, String>();
	private final int mMethod;

	public DongManRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		mMethod = method;
	}

	public void addParam(String name, String value) {
		mParams.put(name, value);
	}

	/** MD5 (lower-case hex) of the parameters added so far. */
	public String getSig() {
		return Md5Util.md5(getParamsString());
	}

	/** name=value pairs, URL-encoded, joined by '&'. */
	protected String getParamsString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : mParams.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}

	@Override
	public String getUrl() {
		String url = super.getUrl();
		if (mMethod != Request.Method.GET || mParams.isEmpty()) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? '?' : '&') + getParamsString();
	}

	@Override
	protected Map<String, String> getParams() {
		return mParams;
	}
}
