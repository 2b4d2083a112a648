/*
 * Builds and parses the GET for the pages of one chapter. The chapter id goes into the URL path,
 * and start and count become query parameters only when they are non-empty. response decodes the
 * body as a JSON array of page beans and passes the list to onSuccess, or reports a failure with
 * code 0.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BaoyueContentListBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.List;

/**
 * GET the pages of one chapter (packet.catalogueid). The answer is a JSON array; a chapter the
 * user may not read is refused by the server and reported as a failure.
 */
public class BaoyueContentList extends ExBaseGetHttp {

	private final String mChapterId;

	public BaoyueContentList(BaoyueContentListPacket packet, HttpListener listener) {
		super(listener);
		mChapterId = packet.catalogueid;
		// Null and empty values are skipped, so an unset start or count never shows up as a blank
		// parameter.
		addNoNullParam(BaoyueContentListPacket.START, packet.start);
		addNoNullParam(BaoyueContentListPacket.COUNT, packet.count);
	}

	private void addNoNullParam(String key, String value) {
		if (value != null && !"".equals(value)) {
			addParam(key, value);
		}
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/chapter/" + mChapterId + "/pages?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		List<BaoyueContentListBean> list = null;
		try {
			list = BeanJsonConverter.fromJson(new String(data),
					new TypeToken<List<BaoyueContentListBean>>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// A thrown parse error and a body of literal null both leave list null and fail with code
		// 0, while an empty array is a success.
		if (list == null) {
			mListener.onFail(0, "json解析错误");
		} else {
			mListener.onSuccess(list);
		}
	}
}
