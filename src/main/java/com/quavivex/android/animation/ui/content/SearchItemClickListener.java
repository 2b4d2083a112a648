/*
 * Opens a book info screen for the clicked result in the activity's filterBeanList. It picks the
 * animation or cartoon activity from the bean's out book id and passes the bean's book id.
 */
package com.quavivex.android.animation.ui.content;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;

/** Opens the detail page of a search result: animation or cartoon by its out book id. */
final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final ContentFilterActivity activity;

	SearchItemClickListener(ContentFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is a direct index into filterBeanList with no header offset, so any header
		// row would shift the mapping. Out-of-range positions are ignored.
		if (position < 0 || position >= activity.filterBeanList.size()) {
			return;
		}
		ContentFilterBean bean = activity.filterBeanList.get(position);
		// Only the out book id decides which screen opens; the book id is what gets passed on.
		String outBookId = bean.getOutBookId();
		Intent intent;
		// The animation tests run first, so an id that passed both an animation and a cartoon test
		// would open the animation screen.
		if (DmfxConst.isFufuAnimation(outBookId) || DmfxConst.isQuavivexAnimation(outBookId)) {
			intent = new Intent(activity, BookInfoAnimationActivity.class);
			intent.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, bean.getBookId());
		} else if (DmfxConst.isFufuCartoon(outBookId) || DmfxConst.isQuavivexCartoon(outBookId)) {
			intent = new Intent(activity, BookInfoCartoonActivity.class);
			intent.putExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID, bean.getBookId());
		} else {
			// An out book id that passes none of the four DmfxConst tests opens nothing.
			return;
		}
		// Each screen receives the book id under its own extra key, set in the branch above.
		activity.startActivity(intent);
	}
}
