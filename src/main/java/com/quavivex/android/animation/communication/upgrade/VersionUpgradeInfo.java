/*
 * Builds the version-check GET request from the client name and version fields, and parses the
 * reply into a VersionUpgradeBean. The result is always delivered through onSuccess.
 */
package com.quavivex.android.animation.communication.upgrade;

import android.text.TextUtils;

import com.quavivex.android.animation.bean.VersionUpgradeBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

/**
 * Description:  版本更新
 */
public class VersionUpgradeInfo extends ExBaseGetHttp {

	public VersionUpgradeInfo(VersionUpgradePacket packet, HttpListener listener) {
		super(listener);
		// These parameters use addParam directly, without the null or empty filter the
		// recommendation requests apply.
		addParam("clientName", packet.clientName);
		// The names cross the packet fields: versionName is sent as versionCode, and versionCode
		// is sent as versionNum.
		addParam("versionCode", packet.versionName);
		addParam("versionNum", packet.versionCode);
	}

    @Override
    public String getUrl() {
        return "http://203.0.113.10:8082/lereader/client/getVersion?" + getParamsString();
    }

	@Override
	public void response(byte[] data) {
		String str = new String(data);
		VersionUpgradeBean info = new VersionUpgradeBean();
		// An empty body skips parsing, and the listener receives a new, unfilled bean.
		if (!TextUtils.isEmpty(str)) {

			try {
				info = com.quavivex.android.common.json.BeanJsonConverter.fromJson(str,VersionUpgradeBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.e(e);
			}
		}
		// Parse errors also end here with the unfilled bean, so the caller is not sent onFail for
		// a bad body.
		mListener.onSuccess(info);
	}
}
