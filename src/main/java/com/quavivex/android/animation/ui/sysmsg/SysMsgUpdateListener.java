package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.clientframe.business.BusinessListener;
import com.quavivex.clientframe.business.ListenerCallback;

final class SysMsgUpdateListener implements ListenerCallback {

	final SysMsgBusiness business;

	SysMsgUpdateListener(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void callback(Object data, BusinessListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onUpdateSysMsg();
	}
}
