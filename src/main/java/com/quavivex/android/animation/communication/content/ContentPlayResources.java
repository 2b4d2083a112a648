/*
 * Requests play resources for one content item as a GET that may be served from cache. It adds the
 * optional trackid, serial_id, provision and return_type only when they are set, then adds sig. A
 * JSON reply that has res_code is reported as a failure; any other reply becomes a
 * ContentPlayResourcesBean.
 */
package com.quavivex.android.animation.communication.content;

import android.text.TextUtils;

import com.quavivex.android.animation.bean.ContentPlayResourcesBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONObject;

/**
 * 
* @Title: ContentPlayResources.java
* @Description: 获取播放资源请求
 */
public class ContentPlayResources extends ExBaseGetHttp {
	public ContentPlayResources(ContentPlayResourcesPacket packet,
			HttpListener listener) {
		super(listener);
		// The + "" turns a null content_id into the text "null".
		addParam("content_id", packet.content_id + "");
		// Each optional value is sent only when TextUtils.isEmpty is false, meaning it is neither
		// null nor "". For example, a trackid of "" is left out of the query.
		if (!TextUtils.isEmpty(packet.trackid)) {
			addParam("trackid", packet.trackid + "");
			}
		if (!TextUtils.isEmpty(packet.serial_id)) {
			addParam("serial_id", packet.serial_id + "");
			}
		if (!TextUtils.isEmpty(packet.provision)) {
			addParam("provision", packet.provision + "");
			}
		if (!TextUtils.isEmpty(packet.return_type)) {
			addParam("return_type", packet.return_type + "");
			}
		// sig is added after every other parameter.
		addParam("sig", getSig());
	}

	@Override
	public String getUrl() {
		return "http://api.media-content.example/v1/contents/playresources.json?" + getParamsString();
	}
	
	/**
	 * Lets a cached response be used for this request every time.
	 */
	@Override
	protected boolean isUseCache() {
		return true;
	}

	@Override
	public void response(byte[] data) {
		ContentPlayResourcesBean bean = new ContentPlayResourcesBean();
		try {
			String response = new String(data);
			JSONObject object = new JSONObject(response);
			// A res_code key means the server reported an error. Its code and message, or "" if
			// res_message is missing, go to onFail.
			if (object.has("res_code")) {
				mListener.onFail(object.getInt("res_code"), object.optString("res_message"));
			} else {
				bean = BeanJsonConverter.fromJson(response, ContentPlayResourcesBean.class);
				mListener.onSuccess(bean);
			}
		} catch (Exception e) {
			// Bad JSON, a res_code that is not an integer, or a failed bean parse are reported as
			// code -1 with the exception text.
			e.printStackTrace();
			LogUtil.e(e);
			mListener.onFail(-1, e.toString());
		}

	}

}
