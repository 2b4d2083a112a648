/*
 * GET request for the home header recommendation list. The constructor reads the cache flag and
 * paging values from the packet, and getUrl appends the collected parameters as a query string.
 * response then parses the body into a BookSubjectBean list for the listener's onSuccess.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要：获取首页头部的推荐列表
 * 
 */
public class FenLeiSubjectList extends ExBaseGetHttp {
	/**
	 * Overwritten from the packet in the constructor and reported to the base class through
	 * isUseCache.
	 */
	private boolean bUseCache = true;

	public FenLeiSubjectList(FenLeiSubjectListPacket fenLeiSubjectListPacket,
			HttpListener httpListener) {
		super(httpListener);
		bUseCache = fenLeiSubjectListPacket.bUseCache;
		addNoNullParam("start",
				fenLeiSubjectListPacket.start);
		addNoNullParam("count",
				fenLeiSubjectListPacket.count);
	}

	/**
	 * Skips a parameter whose name or value is null or empty; for example, start "0" with count ""
	 * adds only start.
	 */
	private void addNoNullParam(String name, String value) {
		if (name == null || value == null || "".equals(name)
				|| "".equals(value)) {
			return;
		}
		addParam(name, value);
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.63:8082/lereader/bookSubject/list/module/2/2?" + getParamsString();
	}

	@Override
	protected boolean isUseCache() {
		return this.bUseCache;
	}

	@Override
	public void response(byte[] content) {
		// Starts empty, so when decoding or parsing throws, the error is logged and the listener
		// still receives this empty list.
		List<BookSubjectBean> list = new ArrayList<BookSubjectBean>();
		try {
			String msg = new String(content);
			list = BeanJsonConverter.fromJson(msg, new SubjectListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(list);
	}

}
