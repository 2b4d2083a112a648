/*
 * Turns a tap on the animation list into a detail screen: the tapped BookInfoBean's out-book id
 * picks the activity, and its book id goes along as an extra.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;

/** Opens the detail screen of the tapped book: the cartoon one for comics, else the animation one. */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final DongHuaActivity activity;

	ItemClickListener(DongHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows past the loaded items, such as a footer, are ignored.
		if (position >= activity.listItems.size()) {
			return;
		}
		BookInfoBean book = activity.listItems.get(position);
		Intent intent;
		// A true result from either DmfxConst check is enough to choose the cartoon screen.
		if (DmfxConst.isFufuCartoon(book.getOutBookId()) || DmfxConst.isQuavivexCartoon(book.getOutBookId())) {
			intent = new Intent(activity, BookInfoCartoonActivity.class);
			// The cartoon screen reads this literal key, while the animation screen's key comes
			// from its own constant.
			intent.putExtra("bookinfo_cartton_get_book_id", book.getBookId());
		} else {
			intent = new Intent(activity, BookInfoAnimationActivity.class);
			intent.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, book.getBookId());
		}
		activity.startActivity(intent);
	}
}
