/*
 * Builds a GET for the activity list, adding sourceType as its only parameter when present, and
 * parses the byte answer into a list of ActivityInfoBean. A parsed list goes to the listener's
 * onSuccess; a failed or null parse goes to onFail with code 0.
 */
package com.quavivex.android.animation.communication.activity;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.List;

/**
 * GET the activities of one source type. The answer is a JSON array.
 */
public class ActivityInfoGet extends ExBaseGetHttp {

	public ActivityInfoGet(ActivityInfoPacket packet, HttpListener listener) {
		super(listener);
		// A null or empty sourceType adds no parameter, so the URL ends with a bare '?'.
		if (packet.sourceType != null && !"".equals(packet.sourceType)) {
			addParam(ActivityInfoPacket.SOURCE_TYPE, packet.sourceType);
		}
	}

	@Override
	public String getUrl() {
		// The parameters travel in the query string, so they must all be added before getUrl is
		// called.
		return "http://203.0.113.10:8082/lereader/activity/list?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		List<ActivityInfoBean> list = null;
		try {
			list = BeanJsonConverter.fromJson(new String(data),
					new TypeToken<List<ActivityInfoBean>>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// Catches a thrown exception as well as a null result from the converter.
		if (list == null) {
			mListener.onFail(0, "json解析错误");
		} else {
			mListener.onSuccess(list);
		}
	}
}
