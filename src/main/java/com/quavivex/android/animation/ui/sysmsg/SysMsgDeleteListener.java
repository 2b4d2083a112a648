package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.clientframe.business.BusinessListener;
import com.quavivex.clientframe.business.ListenerCallback;

final class SysMsgDeleteListener implements ListenerCallback {

	final SysMsgBusiness business;

	SysMsgDeleteListener(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void callback(Object data, BusinessListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onDeleteSysMsg();
	}
}
