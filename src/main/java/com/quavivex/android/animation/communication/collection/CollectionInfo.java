/*
 * Builds a POST request from the five fields of a CollectionPacket and parses the JSON reply into
 * a CollectionBean for the listener.
 */
package com.quavivex.android.animation.communication.collection;

import com.quavivex.android.animation.bean.CollectionBean;
import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

/**
 * 收藏接口
 * 
 */
public class CollectionInfo extends ExBasePostHttp {

	/**
	 * Each value is turned into text with + "". A null bookId or uid therefore goes out as the
	 * text "null", and an int goes out as decimal text, so a markNum of 3 becomes "3".
	 */
	public CollectionInfo(CollectionPacket packet, HttpListener listener) {
		super(listener);
		addParam(CollectionPacket.BOOK_ID, packet.bookId + "");
		addParam(CollectionPacket.MARK_NUM, packet.markNum + "");
		addParam(CollectionPacket.UID, packet.uid + "");
		addParam(CollectionPacket.CHAPTER, packet.chapter + "");
		addParam(CollectionPacket.MARKTYPE,packet.markType  + "");
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.10:8082/portal/dmCollect/dm/collect";
	}

	@Override
	public void response(byte[] data) {
		// The bytes are decoded with the platform default charset.
		String response = new String(data);
		CollectionBean bean = new CollectionBean();
		// If parsing throws, the error is logged and the listener still gets onSuccess, with the
		// empty bean created above.
		try {
			bean = BeanJsonConverter.fromJson(response, CollectionBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(bean);
	}
}
