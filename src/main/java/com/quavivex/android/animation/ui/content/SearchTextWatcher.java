package com.quavivex.android.animation.ui.content;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Keeps the keyword in step with the search box and shows the clear button while it has text. */
final class SearchTextWatcher implements TextWatcher {
	private final ContentFilterActivity activity;

	SearchTextWatcher(ContentFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.strKeyword = s.toString().trim();
		activity.mIsNoSearchkey = activity.strKeyword.length() == 0;
		activity.clearSearchBtn.setVisibility(activity.mIsNoSearchkey ? View.INVISIBLE : View.VISIBLE);
	}
}
