/*
 * Requests download details for one content item as a GET that may be served from cache. An object
 * in the JSON reply that has res_code is reported as a failure; any other reply is parsed into a
 * ContentDownloadBean. The optional trackid and provision are sent only when they are not empty.
 * The sig parameter is added after all the others.
 */
package com.quavivex.android.animation.communication.content;

import android.text.TextUtils;

import com.quavivex.android.animation.bean.ContentDownloadBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 获取作品下载
 */
public class ContentDownload extends ExBaseGetHttp {

	public ContentDownload(ContentDownloadPacket packet, HttpListener listener) {
		super(listener);
		// content_id is added without the emptiness check that the optional parameters below get.
		addParam("content_id", packet.content_id);
		if (!TextUtils.isEmpty(packet.trackid)) {
			addParam("trackid", packet.trackid + "");
		}
		if (!TextUtils.isEmpty(packet.provision)) {
			// The one-argument URLEncoder.encode uses the platform default charset.
			addParam("provision", URLEncoder.encode(packet.provision));
		}
		addParam("sig", getSig());
	}

	@Override
	public String getUrl() {
		return "http://api.media-content.example/v1/contents/download.json?" + getParamsString();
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
		ContentDownloadBean bean = new ContentDownloadBean();
		try {
			String response = new String(data);
			JSONObject object = new JSONObject(response);
			// A res_code key marks a server error. If res_message is absent, optString passes an
			// empty string.
			if (object.has("res_code")) {
				mListener.onFail(object.getInt("res_code"), object.optString("res_message"));
			} else {
				bean = BeanJsonConverter.fromJson(response, ContentDownloadBean.class);
				mListener.onSuccess(bean);
			}
		} catch (Exception e) {
			// Text that is not JSON, a res_code that is not an integer, or a failed bean parse all
			// end here, and they are reported as code -1 with the exception text.
			e.printStackTrace();
			LogUtil.e(e);
			mListener.onFail(-1, e.toString());
		}

	}
}
