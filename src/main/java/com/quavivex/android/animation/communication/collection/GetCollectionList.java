/*
 * Builds a GET request for one page of a user's collection list, sending uid, start and count as
 * query parameters. It parses the JSON reply into a GetCollectionListBean for the listener.
 * Whether a cached response may be used comes from the packet.
 */
package com.quavivex.android.animation.communication.collection;

import com.quavivex.android.animation.bean.GetCollectionListBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

/**
 * 获取收藏列表
 * 
 */
public class GetCollectionList extends ExBaseGetHttp {

	public GetCollectionList(GetCollectionPacket packet, HttpListener listener) {
		super(listener);
		addParam(GetCollectionPacket.UID, packet.uid + "");
		addParam(GetCollectionPacket.START, packet.start + "");
		addParam(GetCollectionPacket.COUNT, packet.count + "");
		// Read by isUseCache. It stays false unless the caller sets bUseCache, because
		// GetCollectionPacket starts that field at false.
		mCache = packet.bUseCache;
	}

	@Override
	public String getUrl() {
		// The query string is made from the parameters added in the constructor.
		return "http://203.0.113.10:8082/portal/dmCollect/dm/getcollectlist?" + getParamsString();
	}

	private boolean mCache;

	@Override
	protected boolean isUseCache() {
		return mCache;
	}

	@Override
	public void response(byte[] data) {
		GetCollectionListBean bean = new GetCollectionListBean();
		// On a parse failure the error is logged and onSuccess still fires, with the empty bean
		// created above.
		try {
			String response = new String(data);
			bean = BeanJsonConverter.fromJson(response, GetCollectionListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(bean);
	}
}
