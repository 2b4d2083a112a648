package com.quavivex.android.animation.ui.content;

import android.view.View;

import com.quavivex.android.animation.R;

/** Search button runs the filter; the clear button empties the search box. */
final class ContentClickListener implements View.OnClickListener {
	private final ContentFilterActivity activity;

	ContentClickListener(ContentFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.searchSearchBtn) {
			activity.AsyncExecute();
		} else if (id == R.id.clearSearchBtn) {
			activity.searchAT.setText("");
		}
	}
}
