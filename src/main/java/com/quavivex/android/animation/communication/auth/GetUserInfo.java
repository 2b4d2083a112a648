/*
 * Builds the GET request for user info from the packet's token and parses the JSON reply into a
 * UserInfoBean, which is passed to the listener on success.
 */
package com.quavivex.android.animation.communication.auth;

import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;

/**获取用户信息*/
public class GetUserInfo extends ExBaseGetHttp{

	public GetUserInfo(GetUserInfoPacket packet, HttpListener listener) {
		super(listener);
		// Token and sig go into the query string that getParamsString builds for getUrl.
		addParam("token", packet.token);
		addParam("sig", getSig());
	}

	@Override
	public String getUrl() {
		return "http://api.provider.example/v1/user/info.json?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		String json = new String(data);
		UserInfoBean bean = new UserInfoBean();
		// Any conversion error reports code 0 and returns early, so onSuccess is never called for
		// unparsable data.
		try {
			bean = com.quavivex.android.common.json.BeanJsonConverter.fromJson(json, UserInfoBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			GuoLog.e(e);
			mListener.onFail(0, "json解析错误");
			return;
		}
		mListener.onSuccess(bean);
	}

}
