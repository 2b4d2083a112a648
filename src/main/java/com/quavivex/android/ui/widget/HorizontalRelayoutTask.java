/*
 * A Runnable that only asks the horizontal list for a new layout, so the request can be deferred
 * to a later turn of a message queue.
 */
package com.quavivex.android.ui.widget;

final class HorizontalRelayoutTask implements Runnable {
	
	final HorizontalListView listView;
	
	HorizontalRelayoutTask(HorizontalListView horizontallistview) {
		super();
		listView = horizontallistview;
	}
	
	@Override
	public final void run() {
		listView.requestLayout();
	}
	
}
