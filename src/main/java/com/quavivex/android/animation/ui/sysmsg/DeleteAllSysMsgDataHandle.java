/*
 * Tells the listener that all messages were deleted; the cast is unchecked and the data argument
 * is ignored.
 */
package com.quavivex.android.animation.ui.sysmsg;

import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.DataHandle;

final class DeleteAllSysMsgDataHandle implements DataHandle {

	final SysMsgBusiness business;

	DeleteAllSysMsgDataHandle(SysMsgBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		((SysMsgBusiness.SysMsgBusinessDataListener) listener).onDeleteAllSysMsg();
	}
}
