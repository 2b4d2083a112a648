/*
 * Hands the added message to the listener as a SysMsg; neither cast is checked, so the listener
 * must be a system-message data listener.
 */
package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.DataHandle;

final class AddSysMsgDataHandle implements DataHandle {

	final SysMsgBusiness business;

	AddSysMsgDataHandle(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onAddSysMsg((SysMsg) data);
	}
}
