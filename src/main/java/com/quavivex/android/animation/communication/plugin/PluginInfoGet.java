/*
 * A GET request for plugin information. The packet is accepted but adds no parameters, and
 * response parses the JSON body into a PluginInfo for the listener.
 */
package com.quavivex.android.animation.communication.plugin;

import android.text.TextUtils;

import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;
import com.quavivex.android.animation.bean.PluginInfo;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;

public class PluginInfoGet extends ExBaseGetHttp {

	/**
	 * The packet is not read here, so getParamsString adds nothing from it.
	 */
	public PluginInfoGet(PluginInfoPacket packet, HttpListener listener) {
		super(listener);
	}
	
	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/client/getPlugin?" + getParamsString();
	}
	
	@Override
	public void response(byte[] data) {
		String str = new String(data);
		// An empty body or a parse error leaves this default PluginInfo, so the listener gets
		// onSuccess with it instead of a failure.
		PluginInfo result = new PluginInfo();
		if (!TextUtils.isEmpty(str)) {
			try {
				result = BeanJsonConverter.fromJson(str, PluginInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.e(e);
			}
		}
		mListener.onSuccess(result);
	}

}
