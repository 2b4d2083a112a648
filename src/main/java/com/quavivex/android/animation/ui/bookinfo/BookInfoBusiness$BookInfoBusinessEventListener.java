package com.quavivex.android.animation.ui.bookinfo;

import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.clientframe.business.BusinessEventListener;

/**  
 * class:BookInfoBusinessEventListener.java
 * package:com.quavivex.android.animation.ui.bookinfo
 * description:业务层-事件接口
 */
public interface BookInfoBusiness$BookInfoBusinessEventListener extends BusinessEventListener {
	
	/**
	 * Implemented by the book info activities. The ok packet carries mBookInfoBean, and the fail
	 * packet carries the error message.
	 */
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket packet);
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket packet);
}
