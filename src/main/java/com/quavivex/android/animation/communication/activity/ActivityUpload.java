/*
 * Builds a form POST of one scored user action, made of the user id, the authorcator value and the
 * action as JSON, and parses the answer into an ActivityBean. A bean goes to the listener's
 * onSuccess; a failed or null parse goes to onFail with code 0.
 */
package com.quavivex.android.animation.communication.activity;

import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

/**
 * POST one scored user action. scoreJson carries the action as JSON; the answer is an
 * ActivityBean with the user's score.
 */
public class ActivityUpload extends ExBasePostHttp {

	public ActivityUpload(ActivityPacket packet, HttpListener listener) {
		super(listener);
		addParam(ActivityPacket.USER_ID, packet.userId);
		addParam(ActivityPacket.AUTHORCATOR, packet.authorcator);
		// Converted to JSON at construction, so changes to the packet after this point are not
		// sent.
		addParam(ActivityPacket.ACTION_LIST, BeanJsonConverter.toJson(packet.getScorejson()));
	}

	@Override
	public String getUrl() {
		// The URL has no query string; the parameters travel in the body that sendPostData writes.
		return "http://203.0.113.10:8082/lereader/activity/score";
	}

	@Override
	public void response(byte[] data) {
		ActivityBean bean = null;
		try {
			// The bytes are decoded with the platform default charset, not explicitly as UTF-8.
			bean = BeanJsonConverter.fromJson(new String(data), ActivityBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		if (bean == null) {
			mListener.onFail(0, "json解析错误");
		} else {
			mListener.onSuccess(bean);
		}
	}
}
