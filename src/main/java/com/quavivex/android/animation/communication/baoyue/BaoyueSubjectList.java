/*
 * Requests the monthly-package list with a GET to a fixed module-4 path, adding start and count as
 * parameters only when they are set. The JSON array in the body is decoded into subject beans for
 * the listener. Unlike the other requests here, it overrides isUseCache to hand the packet's
 * bUseCache flag to the base class.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BaoyueSubjectListBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.List;

/**
 * GET the list of monthly packages (subjects of module 4). The answer is a JSON array.
 */
public class BaoyueSubjectList extends ExBaseGetHttp {

	/**
	 * Copied from the packet when the request is built, so later changes to the packet do not
	 * affect this request.
	 */
	private final boolean bUseCache;

	public BaoyueSubjectList(BaoyueSubjectListPacket packet, HttpListener listener) {
		super(listener);
		bUseCache = packet.bUseCache;
		addNoNullParam(BaoyueSubjectListPacket.START, packet.start);
		addNoNullParam(BaoyueSubjectListPacket.COUNT, packet.count);
	}

	private void addNoNullParam(String key, String value) {
		if (value != null && !"".equals(value)) {
			addParam(key, value);
		}
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/bookSubject/list/module/4?" + getParamsString();
	}

	@Override
	protected boolean isUseCache() {
		return bUseCache;
	}

	@Override
	public void response(byte[] data) {
		List<BaoyueSubjectListBean> list = null;
		try {
			list = BeanJsonConverter.fromJson(new String(data),
					new TypeToken<List<BaoyueSubjectListBean>>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// A parse failure or a literal null body leads to onFail with code 0, while an empty array
		// is passed on as success.
		if (list == null) {
			mListener.onFail(0, "json解析错误");
		} else {
			mListener.onSuccess(list);
		}
	}
}
