/*
 * GET request for the home category list. It takes only the cache flag from the packet, sends no
 * query parameters, and parses the response body into a FenLeiInfoBean list passed to the
 * listener's onSuccess.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.quavivex.android.animation.bean.FenLeiInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 摘要：获取首页分类列表
 * 
 */
public class FenLeiTypeList extends ExBaseGetHttp {
	private boolean bUseCache = true;

	public FenLeiTypeList(FenLeiTypeListPacket fenLeiTypeListPacket,
			HttpListener httpListener) {
		super(httpListener);
		// Replaces the default true with the packet's flag, which isUseCache reports to the base
		// class.
		bUseCache = fenLeiTypeListPacket.bUseCache;
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.63:8082/lereader/bookType/typeimg";
	}

	@Override
	protected boolean isUseCache() {
		return this.bUseCache;
	}

	@Override
	public void response(byte[] content) {
		// If decoding or parsing throws, the error is logged and this empty list is delivered as a
		// success.
		List<FenLeiInfoBean> list = new ArrayList<FenLeiInfoBean>();
		try {
			String msg = new String(content);
			list = BeanJsonConverter.fromJson(msg, new TypeListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(list);
	}

}
