/*
 * Builds and runs a GET request for the ranked book list. The constructor copies the packet's
 * cache flag and adds its start and count as query parameters, getUrl appends them to a fixed
 * address, and response parses the JSON body into BookInfoBean objects for the listener.
 */
package com.quavivex.android.animation.communication.paihang;

import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaiHangBookList extends ExBaseGetHttp {

	private boolean bUseCache = true;
	
	public PaiHangBookList(PaiHangBookListPacket packet, HttpListener listener) {
		super(listener);

		bUseCache = packet.bUseCache;
		addNoNullParam(PaiHangBookListPacket.START, packet.start);
		addNoNullParam(PaiHangBookListPacket.COUNT, packet.count);
	}
	
	/**
	 * 向请求参数列表添加非空项
	 * @param key
	 * @param value
	 */
	private void addNoNullParam(String key, String value) {
		// Null or empty keys and values are dropped, so a packet whose start is "" yields a URL
		// with no start parameter at all.
		if (key == null 
				|| value == null 
				|| "".equals(key)
				|| "".equals(value)) {
			return;
		}
		addParam(key, value);
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/dmBookList/getRankBookList?" + getParamsString();
	}
	
	@Override
	protected boolean isUseCache() {
		return bUseCache;
	}
	
	@Override
	public void response(byte[] data) {
		// The list starts empty, so if decoding or parsing throws, the listener still gets
		// onSuccess with an empty list instead of a failure.
		List<BookInfoBean> result = new ArrayList<BookInfoBean>();
		try {
			// Decodes with the platform default charset.
			String str = new String(data);
			Type type = new BookListTypeToken(this).getType();
			result = BeanJsonConverter.fromJson(str, type);
			
			for (BookInfoBean items : result) {
				GuoLog.e("排行列表--->item="+items);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(result);
	}
}
