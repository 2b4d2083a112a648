/*
 * Reacts to adapter changes on the horizontal list. A change sets the data-changed flag under the
 * list's lock, and an invalidation resets the list; both then redraw and request a new layout.
 */
package com.quavivex.android.ui.widget;

import android.database.DataSetObserver;

final class HorizontalDataObserver extends DataSetObserver {
	
	final HorizontalListView listView;
	
	HorizontalDataObserver(HorizontalListView listView2) {
		listView = listView2;
	}
	
	@Override
	public final void onChanged() {
		synchronized (listView) {
			listView.mDataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}
	
	@Override
	public final void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
