package com.quavivex.android.animation.ui.bookinfo;

import com.quavivex.clientframe.business.BusinessDataListener;

/**
 * class:BookInfoBusinessDataListener.java
 * package:com.quavivex.android.animation.ui.bookinfo
 * description:业务层-数据接口
 */
public interface BookInfoBusiness$BookInfoBusinessDataListener extends BusinessDataListener {
	
}
