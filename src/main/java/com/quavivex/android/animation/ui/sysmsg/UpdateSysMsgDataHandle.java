/*
 * Tells the listener, cast without a check, that a message was updated; the data argument is
 * ignored.
 */
package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.DataHandle;

final class UpdateSysMsgDataHandle implements DataHandle {

	final SysMsgBusiness business;

	UpdateSysMsgDataHandle(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onUpdateSysMsg();
	}
}
