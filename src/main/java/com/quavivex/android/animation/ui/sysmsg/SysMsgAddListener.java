package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.clientframe.business.BusinessListener;
import com.quavivex.clientframe.business.ListenerCallback;

final class SysMsgAddListener implements ListenerCallback {

	final SysMsgBusiness business;

	SysMsgAddListener(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void callback(Object data, BusinessListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onAddSysMsg((SysMsg) data);
	}
}
