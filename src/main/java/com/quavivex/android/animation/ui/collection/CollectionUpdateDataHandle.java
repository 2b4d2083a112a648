/*
 * Calls onUpdateCollectionSuccess on the listener when it implements
 * CollectionBusinessEventListener. The data object is not read.
 */
package com.quavivex.android.animation.ui.collection;

import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;

/** Local collection change; the callback is declared on the event listener. */
final class CollectionUpdateDataHandle implements DataHandle {
	CollectionUpdateDataHandle(CollectionBusiness business) {
	}

	@Override
	public final void handle(Object data, DataListener listener) {
		// The instanceof test turns any other listener type, or null, into a silent no-op.
		if (listener instanceof CollectionBusiness.CollectionBusinessEventListener) {
			((CollectionBusiness.CollectionBusinessEventListener) listener).onUpdateCollectionSuccess();
		}
	}
}
