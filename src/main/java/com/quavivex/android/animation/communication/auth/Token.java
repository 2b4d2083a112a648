/*
 * GET request for an API token signed with the current timestamp; response keeps the token field
 * for getToken to read.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**获取token请求*/
public class Token extends ExBaseGetHttp{
	private String token;

	public Token(HttpListener listener) {
		super(listener);
		// Milliseconds since the epoch as a decimal string.
		addParam("timestamp", System.currentTimeMillis()+"");
		addParam("sig", getSig());
	}
	
	public String getToken(){
		return token;
	}

	@Override
	public String getUrl() {
		return "http://api.provider.example/v1/auth/token.json?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		try {
			String json = new String(data);
			JSONObject jsonO = new JSONObject(json);
			// A reply without a token key, or non-JSON data, throws JSONException and leaves token
			// null.
			token = jsonO.getString("token");
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
	}

}
