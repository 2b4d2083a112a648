/*
 * Maps a grid position to listItems by subtracting the header count, then opens the book through
 * gotoBookDetail with both of its ids.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;
import android.widget.AdapterView;

import com.quavivex.android.animation.bean.BookInfoBean;

/** Opens the detail of the tapped ranked book (positions count the banner header). */
final class PaiHangItemClickListener implements AdapterView.OnItemClickListener {
	final PaiHangActivity activity;

	PaiHangItemClickListener(PaiHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With one header, position 0 is the banner (index -1, ignored) and position 3 is
		// listItems[2].
		int index = position - activity.paihangLV.getHeaderViewsCount();
		if (index >= 0 && index < activity.listItems.size()) {
			BookInfoBean book = activity.listItems.get(index);
			activity.gotoBookDetail(book.getOutBookId(), book.getBookId());
		}
	}
}
