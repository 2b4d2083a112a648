/*
 * Routes a tap on the category list to the activity's GoToSubjectInfo, passing the tapped item.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;
import android.widget.AdapterView;

/** Opens the book list of the tapped category. */
final class FenLeiItemClickListener implements AdapterView.OnItemClickListener {
	final FenLeiActivity activity;

	FenLeiItemClickListener(FenLeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the loaded items, such as a footer row, open nothing instead of throwing
		// on get.
		if (position < activity.listItems.size()) {
			activity.GoToSubjectInfo(activity.listItems.get(position));
		}
	}
}
