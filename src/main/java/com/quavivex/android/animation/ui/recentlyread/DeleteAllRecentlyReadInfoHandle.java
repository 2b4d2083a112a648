/*
 * Passes the delete-all outcome on to a recently-read listener; neither the data argument nor the
 * business given to the constructor is kept or read.
 */
package com.quavivex.android.animation.ui.recentlyread;

import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;

/** Data code 1114: all records were deleted. */
final class DeleteAllRecentlyReadInfoHandle implements DataHandle {
	DeleteAllRecentlyReadInfoHandle(RecentlyReadBusiness business) {
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		// Listeners of other types get nothing and raise no cast error.
		if (listener instanceof RecentlyReadBusiness.RecentlyReadBusinessDataListener) {
			((RecentlyReadBusiness.RecentlyReadBusinessDataListener) listener).deleteALLRecentlyReadSuccess();
		}
	}
}
