/*
 * Passes the single-delete outcome on to a recently-read listener; the data argument and the
 * constructor's business are not kept or read.
 */
package com.quavivex.android.animation.ui.recentlyread;

import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;

/** Data code 1110: a record was deleted. */
final class DeleteRecentlyReadInfoHandle implements DataHandle {
	DeleteRecentlyReadInfoHandle(RecentlyReadBusiness business) {
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		// The instanceof check lets other listener types pass without a cast error.
		if (listener instanceof RecentlyReadBusiness.RecentlyReadBusinessDataListener) {
			((RecentlyReadBusiness.RecentlyReadBusinessDataListener) listener).deleteRecentlyReadSuccess();
		}
	}
}
