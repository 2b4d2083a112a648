/*
 * Requests one page of a content item's episode list as a GET that may be served from cache. The
 * paging and sort values go out as query text, with sig added last. A JSON reply that has res_code
 * becomes a failure, and any other reply becomes a ContentsSerialsBean.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.bean.ContentsSerialsBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONObject;

/**
 * 获取作品的分集列表
 */
public class ContentSerials extends ExBaseGetHttp {

	public ContentSerials(ContentSerialsPacket packet, HttpListener listener) {
		super(listener);
		addParam("content_id", packet.content_id);
		// The int fields are sent as decimal text. For example, start 0 and limit 20 are sent as
		// "0" and "20".
		addParam("sort", packet.sort + "");
		addParam("adapt_to", packet.adapt_to + "");
		addParam("start", packet.start + "");
		addParam("limit", packet.limit + "");
		// sig is added after every other parameter.
		addParam("sig", getSig());
	}

	@Override
	public String getUrl() {
		return "http://api.media-content.example/v1/contents/serials.json?" + getParamsString();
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
		ContentsSerialsBean bean = new ContentsSerialsBean();
		try {
			String response = new String(data);
			JSONObject object = new JSONObject(response);
			// A res_code key marks a server error. Its code and res_message, or "" if that is
			// absent, are forwarded.
			if (object.has("res_code")) {
				mListener.onFail(object.getInt("res_code"), object.optString("res_message"));
			} else {
				bean = BeanJsonConverter.fromJson(response, ContentsSerialsBean.class);
				mListener.onSuccess(bean);
			}
		} catch (Exception e) {
			// Unparsable text or a res_code that is not an integer is reported as code -1 with the
			// exception text.
			e.printStackTrace();
			LogUtil.e(e);
			mListener.onFail(-1, e.toString());
		}
	}
}
