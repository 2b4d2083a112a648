/*
 * Builds one GET request for a page of the latest book list and parses its reply. The constructor
 * copies the packet's cache flag and adds start and count as query parameters when they are set.
 * getUrl appends those parameters, and response decodes the JSON body into a book list for the
 * listener's onSuccess.
 */
package com.quavivex.android.animation.communication.zuixin;

import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import java.util.ArrayList;
import java.util.List;

public class ZuiXinBookList extends ExBaseGetHttp {

	private boolean bUseCache = true;

	public ZuiXinBookList(ZuiXinBookListPacket packet, HttpListener listener) {
		super(listener);
		bUseCache = packet.bUseCache;
		addNoNullParam(ZuiXinBookListPacket.START, packet.start);
		addNoNullParam(ZuiXinBookListPacket.COUNT, packet.count);
	}
	
	/**
	 * Null or empty keys and values are skipped, so an unset start or count is left out of the
	 * query instead of being sent blank.
	 */
	private void addNoNullParam(String key, String value){
		if(key == null || value == null || "".equals(key) || "".equals(value)){
			return;
		}else{
			addParam(key, value);
		}
	}
	
	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/lereader/dmBookList/getVipBookList?" + getParamsString();
	}

	@Override
	protected boolean isUseCache() {
		return bUseCache;
	}

	@Override
	public void response(byte[] data) {
		List<BookInfoBean> bookInfos = new ArrayList<BookInfoBean>();
		try {
			String resultStr = new String(data);
			bookInfos = BeanJsonConverter.fromJson(resultStr, new ZuiXinBookListType(this).getType());
			for(BookInfoBean item : bookInfos){
				GuoLog.e("最新列表--->item="+item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// This runs even after an exception, so a body that fails to parse is still reported
		// through onSuccess, with whatever list was assigned.
		mListener.onSuccess(bookInfos);
	}

}
