/*
 * Tells the listener, cast without a check, that a message was deleted; the data argument is
 * ignored.
 */
package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.DataHandle;

final class DeleteSysMsgDataHandle implements DataHandle {

	final SysMsgBusiness business;

	DeleteSysMsgDataHandle(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onDeleteSysMsg();
	}
}
