/*
 * Fetches the detail of one monthly package with a GET. The URL path ends in the subject id taken
 * from packet.productId, and no query parameters are added. The body is decoded into a single
 * detail bean for the listener.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueSubjectDetailBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

/**
 * GET the detail of one monthly package. packet.productId holds the subject id.
 */
public class BaoyueSubjectDetail extends ExBaseGetHttp {

	private final String mSubjectId;

	public BaoyueSubjectDetail(BaoyueSubjectDetailPacket packet, HttpListener listener) {
		super(listener);
		mSubjectId = packet.productId;
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/bookSubject/" + mSubjectId;
	}

	@Override
	public void response(byte[] data) {
		BaoyueSubjectDetailBean bean = null;
		try {
			bean = BeanJsonConverter.fromJson(new String(data), BaoyueSubjectDetailBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// A parse exception and a body of literal null both leave bean null and become onFail with
		// code 0.
		if (bean == null) {
			mListener.onFail(0, "json解析错误");
		} else {
			mListener.onSuccess(bean);
		}
	}
}
