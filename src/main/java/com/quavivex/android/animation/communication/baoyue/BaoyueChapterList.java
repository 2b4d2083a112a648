/*
 * Builds and parses the GET for one book's chapter list. The constructor puts the book id into the
 * URL path and adds start and count as query parameters when they are set. getUrl joins the path
 * and the query built by addParam. response decodes the body as a JSON array of chapter beans and
 * hands the list, or a failure, to the listener.
 */
package com.quavivex.android.animation.communication.baoyue;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BaoyueChapterListBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.List;

/**
 * GET the chapters of one own book, in ascending order. The answer is a JSON array.
 */
public class BaoyueChapterList extends ExBaseGetHttp {

	private final String mBookId;

	public BaoyueChapterList(BaoyueChapterListPacket packet, HttpListener listener) {
		super(listener);
		mBookId = packet.bookid;
		// Null and empty values are skipped, so an unset start or count never appears as a blank
		// query parameter.
		addNoNullParam(BaoyueChapterListPacket.START, packet.start);
		addNoNullParam(BaoyueChapterListPacket.COUNT, packet.count);
	}

	private void addNoNullParam(String key, String value) {
		if (value != null && !"".equals(value)) {
			addParam(key, value);
		}
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/book/" + mBookId + "/chapters?" + getParamsString();
	}

	@Override
	public void response(byte[] data) {
		List<BaoyueChapterListBean> list = null;
		try {
			list = BeanJsonConverter.fromJson(new String(data),
					new TypeToken<List<BaoyueChapterListBean>>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// A thrown parse error and a body of literal null both leave list null and reach onFail
		// with code 0, while an empty array still counts as success.
		if (list == null) {
			mListener.onFail(0, "json解析错误");
		} else {
			mListener.onSuccess(list);
		}
	}
}
