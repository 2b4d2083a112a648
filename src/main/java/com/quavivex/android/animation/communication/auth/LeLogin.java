/*
 * POSTs account and password to the login endpoint; on a reply with an id it stores account,
 * password and id through I() and reports the id, otherwise it reports the server's error_code and
 * error.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.auth.packet.LeLoginPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONObject;

/**乐乐号登录*/
public class LeLogin extends ExBasePostHttp{
	private String mAcc;
	/**
	 * Kept so the credentials are stored only after the server accepts them.
	 */
	private String mPwd;
	public LeLogin(LeLoginPacket packet, HttpListener listener) {
		super(listener);
		mAcc = packet.account;
		mPwd = packet.password;
		addParam("account", packet.account);
		addParam("password", packet.password);
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/login";
	}
	
	@Override
	public void response(byte[] data) {
		// A reply with neither id nor error_code, or non-JSON bytes, ends in the catch and reports
		// code 0.
		try {
			String json = new String(data);
			JSONObject jsonO = new JSONObject(json);
			if(jsonO.has("id")){
				String id = jsonO.getString("id");
				I().setAccount(mAcc);
				I().setPassword(mPwd);
				I().setLeUid(id);
				mListener.onSuccess(id);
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
