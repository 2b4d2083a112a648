/*
 * Pages DongHuaActivity's list from onScroll, which fires on every scroll frame, by calling
 * request with the count already loaded.
 */
package com.quavivex.android.animation.ui.main;

import android.widget.AbsListView;

/** Loads the next page of ten when the list end comes into view. */
final class ScrollListener implements AbsListView.OnScrollListener {
	final DongHuaActivity activity;

	ScrollListener(DongHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The flags stop repeats while a page is pending or after the last one, and an empty list
		// waits for its first load; for example, 2 + 8 >= 10 triggers.
		if (!activity.isLoading && !activity.hasNoMore && !activity.listItems.isEmpty()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			activity.start = activity.listItems.size();
			activity.request(activity.start);
		}
	}
}
