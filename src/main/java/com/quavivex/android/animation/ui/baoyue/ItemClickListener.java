/*
 * Opens a book info screen for the clicked mProductsList entry. It picks the animation or cartoon
 * activity from the bean's out book id and passes the bean's book id under that activity's extra
 * key.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quavivex.android.animation.bean.BaoyueSynchroItemsProductBean;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;

/** Opens the detail page of a book of the package; header and footer rows are ignored. */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	private final BaoyueDetailInfoActivity activity;

	ItemClickListener(BaoyueDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows are subtracted first; with two headers, position 2 becomes index 0.
		int index = position - ((ListView) parent).getHeaderViewsCount();
		// Negative indexes and indexes past the list, such as footer rows, return without doing
		// anything.
		if (index < 0 || index >= activity.mProductsList.size()) {
			return;
		}
		BaoyueSynchroItemsProductBean bean = activity.mProductsList.get(index);
		String outBookId = bean.getOutBookId();
		Intent intent;
		// The animation tests run before the cartoon ones, so an id that matched both would open
		// the animation screen.
		if (DmfxConst.isFufuAnimation(outBookId) || DmfxConst.isQuavivexAnimation(outBookId)) {
			intent = new Intent(activity, BookInfoAnimationActivity.class);
			intent.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, bean.getBookId());
		} else if (DmfxConst.isFufuCartoon(outBookId) || DmfxConst.isQuavivexCartoon(outBookId)) {
			intent = new Intent(activity, BookInfoCartoonActivity.class);
			intent.putExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID, bean.getBookId());
		} else {
			return;
		}
		// Reached only after one of the two branches has built the intent.
		activity.startActivity(intent);
	}
}
