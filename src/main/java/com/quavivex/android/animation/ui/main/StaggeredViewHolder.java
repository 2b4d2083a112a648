package com.quavivex.android.animation.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one staggered list item. */
final class StaggeredViewHolder {
	TextView title;
	TextView desc;
	ImageView cover;
	ImageView flag;
	ImageView feeFlag;

	StaggeredViewHolder(StaggeredAdapter adapter) {
	}
}
