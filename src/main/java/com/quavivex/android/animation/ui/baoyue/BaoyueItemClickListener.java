/*
 * Turns a click on the subject list into opening BaoyueDetailInfoActivity with the subject id of
 * the matching mMoreProductsList entry.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/** Opens the detail of a monthly subject; the header row is ignored. */
final class BaoyueItemClickListener implements AdapterView.OnItemClickListener {
	private final BaoyueActivity activity;

	BaoyueItemClickListener(BaoyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ListView positions include header rows, so they are subtracted. With one header,
		// position 1 maps to index 0 and the header itself to -1.
		int index = position - ((ListView) parent).getHeaderViewsCount();
		// Out-of-range indexes, such as the header or a footer row, are dropped.
		if (index >= 0 && index < activity.mMoreProductsList.size()) {
			BaoyueDetailInfoActivity.enterActivity(activity, activity.mMoreProductsList.get(index).getSubjectId());
		}
	}
}
