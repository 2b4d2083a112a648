/*
 * POSTs account, password and source to the register endpoint and reports the id from the reply,
 * or the server's error_code and error when no id is present.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.auth.packet.LeRegistPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONObject;

/**乐乐号注册*/
public class LeRegister extends ExBasePostHttp{

	public LeRegister(LeRegistPacket packet, HttpListener listener) {
		super(listener);
		addParam("account", packet.account);
		addParam("password", packet.password);
		addParam("source", packet.source);
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/dmUser/register";
	}
	
	@Override
	public void response(byte[] data) {
		try {
			String json = new String(data);
			JSONObject jsonO = new JSONObject(json);
			// Unlike LeLogin, nothing is stored on success; the id only travels to the listener. A
			// malformed reply reaches the catch and reports code 0.
			if(jsonO.has("id")){
				String result = jsonO.getString("id");
				mListener.onSuccess(result);
			}else{
				mListener.onFail(jsonO.getInt("error_code"), jsonO.getString("error"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
			mListener.onFail(0, "json解析错误");
		}
	}

}
