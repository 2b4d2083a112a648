package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.clientframe.business.BusinessEventListener;

/**
 * 事件接口类
 */
public interface SysMsgBusiness$SysMsgBusinessEventListener extends BusinessEventListener {
}
