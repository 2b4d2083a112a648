/*
 * Requests the books of one monthly package. The product id goes into the URL path, and six
 * optional values (track type, resource type, access token, support type, start and count) become
 * query parameters when non-empty. response decodes a single bean from the body. A bean whose
 * result code is present and not "0" becomes a failure carrying that code and the bean's error
 * description.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.bean.BaoyueSynchroBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

/**
 * GET the books of one monthly package. The answer is a BaoyueSynchroBean; a resultCode other
 * than "0" is a failure.
 */
public class BaoyueSynchro extends ExBaseGetHttp {

	private final String mProductId;

	public BaoyueSynchro(BaoyueSynchroPacket packet, HttpListener listener) {
		super(listener);
		mProductId = packet.productId;
		addNoNullParam(BaoyueSynchroPacket.TRACKTYPE, packet.trackType);
		addNoNullParam(BaoyueSynchroPacket.RESTYPE, packet.resType);
		addNoNullParam(BaoyueSynchroPacket.ACCTOKEN, packet.accToken);
		addNoNullParam(BaoyueSynchroPacket.SUPPORTTYPE, packet.supportType);
		addNoNullParam(BaoyueSynchroPacket.START, packet.start);
		addNoNullParam(BaoyueSynchroPacket.COUNT, packet.count);
	}

	private void addNoNullParam(String key, String value) {
		if (value != null && !"".equals(value)) {
			addParam(key, value);
		}
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/bookSubject/" + mProductId + "/packageBooks?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		BaoyueSynchroBean bean = null;
		try {
			bean = BeanJsonConverter.fromJson(new String(data), BaoyueSynchroBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		if (bean == null) {
			mListener.onFail(0, "json解析错误");
		} else if (bean.getResultCode() != null && !"0".equals(bean.getResultCode())) {
			mListener.onFail(parseCode(bean.getResultCode()), bean.getErrorDescription());
		} else {
			mListener.onSuccess(bean);
		}
	}

	/**
	 * A code that is not a number, such as "E1", becomes 0, the same code used for parse failures.
	 */
	private static int parseCode(String code) {
		try {
			return Integer.parseInt(code);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
