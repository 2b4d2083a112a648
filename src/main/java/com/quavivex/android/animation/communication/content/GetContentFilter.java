/*
 * Sends a keyword search as a GET and parses the JSON reply as a list of ContentFilterBean. It
 * gets no cache override and no sig parameter. A parse failure is reported as code -1. Optional
 * filters are added to the query only when they hold a usable value.
 */
package com.quavivex.android.animation.communication.content;

import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 图书列表的关键词筛选搜索
 */
public class GetContentFilter extends ExBaseGetHttp {

	public GetContentFilter(ContentFilterPacket packet, HttpListener listener) {
		super(listener);
		
		// If encoding fails, for example because word is null, the unencoded value is kept and
		// sent.
		String word = packet.word;
		try {
			word = URLEncoder.encode(packet.word, "UTF-8");
		}catch (Exception e) {
		}
		
		addParam("word", word);
		// field is sent only when it is neither null nor "".
		if (packet.field != null && !"".equals(packet.field)) {
			addParam("field", packet.field);
		}
		// A negative value leaves its parameter out. For example, start -1 with count 20 sends
		// only count=20.
		if (packet.start >= 0) {
			addParam("start", packet.start + "");
		}
		if (packet.count >= 0) {
			addParam("count", packet.count + "");
		}
		if (packet.channelid >= 0) {
			addParam("channelid", packet.channelid + "");
		}
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/portal/book/dmsearch?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		String response = new String(data);
		List<ContentFilterBean> bean = new ArrayList<ContentFilterBean>();
		try {
			// The TypeToken subclass supplies the generic List<ContentFilterBean> type, so the
			// converter knows the element type of the list.
			bean = BeanJsonConverter.fromJson(response, new ContentFilterListType(this).getType());
			mListener.onSuccess(bean);
		} catch (Exception e) {
			// Any conversion error is logged and reported to the listener as -1 with the exception
			// text.
			e.printStackTrace();
			LogUtil.e(e);
			mListener.onFail(-1, e.toString());
		}

	}
}
