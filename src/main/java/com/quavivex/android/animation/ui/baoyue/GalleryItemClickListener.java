/*
 * Opens BaoyueDetailInfo2Activity with the bean of the clicked mMyProductsList entry.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.View;
import android.widget.AdapterView;

/** Opens an ordered package (its detail and unsubscribing). */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private final BaoyueActivity activity;

	GalleryItemClickListener(BaoyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used as the index directly, with no header offset; a position outside
		// the list is ignored.
		if (position >= 0 && position < activity.mMyProductsList.size()) {
			BaoyueDetailInfo2Activity.enterActivity(activity, activity.mMyProductsList.get(position));
		}
	}
}
