/*
 * POSTs a third-party identity (user type, RSA-encrypted identifier, token, timestamp, sig) for
 * verification; on a good reply it stores access token, uid and bind_mobile through I() and
 * reports success with null.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.auth.packet.LoginPacket;
import com.quavivex.android.animation.utils.RSAUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**乐动号账号第三方平台身份验证*/
public class UseIdentifier extends ExBasePostHttp{

	public UseIdentifier(LoginPacket packet, HttpListener listener) {
		super(listener);
		addParam("user_type", packet.user_type);
		try {
			// The identifier is encrypted with the public key and URL-encoded; if this throws, the
			// parameter is left out and the request still goes ahead.
			addParam("identifier", URLEncoder.encode(RSAUtil.encryptByPublic(packet.identifier)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		addParam("token", packet.token);
		addParam("timestamp", packet.timestamp);
		addParam("sig", getSig());
	}

	@Override
	public String getUrl() {
		return "http://api.provider.example/v1/auth/use_identifier.json";
	}
	
	@Override
	public void response(byte[] data) {
		try {
			String json = new String(data);
			JSONObject jsonO = new JSONObject(json);
			// Keys are read in order, so a missing later key throws after earlier setters ran, and
			// partial values may be stored before onFail reports code 0.
			I().setAccessToken(jsonO.getString("access_token"));
			GuoLog.d("UseIdentifier--->access_token received");
			I().setUid(jsonO.getString("uid"));
			I().setBindmobile(jsonO.getInt("bind_mobile"));
			mListener.onSuccess(null);
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.e(e);
			mListener.onFail(0, "json解析错误");
		}
	}
}
