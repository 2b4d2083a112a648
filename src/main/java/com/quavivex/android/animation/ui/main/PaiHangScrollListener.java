/*
 * Pages the ranking grid. Every scroll-state change reveals the footer view, and an idle stop on
 * the last row reuses outPacket to ask mPaiHangBussiness for the next slice.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;
import android.widget.AbsListView;

import com.quavivex.android.animation.appframe.ExConst;

/** Shows the footer once the list moves, and asks for the next page when it stops at the end. */
final class PaiHangScrollListener implements AbsListView.OnScrollListener {
	final PaiHangActivity activity;

	PaiHangScrollListener(PaiHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.moreView.setVisibility(View.VISIBLE);
		// outPacket must already exist; getCount includes header and footer rows, so the last row
		// is the grid's final view.
		if (scrollState == SCROLL_STATE_IDLE && activity.outPacket != null
				&& activity.paihangLV.getLastVisiblePosition() == activity.paihangLV.getCount() - 1) {
			// Start is the number of books already loaded: with 20 books, the next slice starts at
			// "20".
			activity.outPacket.start = String.valueOf(activity.listItems.size());
			activity.outPacket.count = Integer.toString(ExConst.ADDCOUNT);
			activity.mPaiHangBussiness.getPaiHangBookList(activity.outPacket);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
