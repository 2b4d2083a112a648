package com.quavivex.android.animation.ui.collection;

import com.quavivex.clientframe.handler.DataListener;

/**
 * Declares no methods of its own, so only the DataListener contract applies.
 */
public interface CollectionBusiness$CollectionBusinessDataListener extends DataListener {
	}
