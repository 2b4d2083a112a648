/*
 * Fetches one book's information over HTTP GET and hands the parsed bean to a listener. The
 * constructor captures the book id from the request packet and the current user's id, and getUrl
 * joins both into the request path and query. response decodes the body as JSON into a
 * BookInfoBean and reports success; on any exception it calls onFail with code -1.
 */
package com.quavivex.android.animation.communication.bookinfo;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;

public class GetBookInfo extends ExBaseGetHttp{
	private BookInfoBean mInfo;
	private String bookId;
	private String userId;
	
	/**
	 * 构造方法
	 * @param packet 参数
	 * @param monitor 结果监听
	 */
	public GetBookInfo(GetBookInfoPacket packet, HttpListener monitor) {
		super(monitor);
		GuoLog.d("getbookinfo");
		this.bookId = packet.bookId;
		// Read once at construction, so a later change of signed-in user does not alter this
		// request's URL.
		this.userId = getUserInfo().getLeUid();
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.63:8082/lereader/book/" + bookId + "?userid="+userId;
	}

	@Override
	protected boolean isUseCache() {
		return true;
	}

	@Override
	public void response(byte[] msg) {
		try {
			DhzLog.d("getbookinfoRes");
			// Decoded with the platform default charset.
			String message = new String(msg);
			DhzLog.d("getBookInfo--msg: "+message);
			mInfo = new BookInfoBean();
			mInfo = BeanJsonConverter.fromJson(message, BookInfoBean.class);
			DhzLog.d(mInfo.toString());
			mListener.onSuccess(mInfo);
		} catch (Exception e) {
			e.printStackTrace();
			DhzLog.e(e);
			// Every exception inside the try ends here, including one thrown by the listener's
			// onSuccess, so onFail can follow an onSuccess that threw.
			mListener.onFail(-1, e.toString());
		}
		}

}
