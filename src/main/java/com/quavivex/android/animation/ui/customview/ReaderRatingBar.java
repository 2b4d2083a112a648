package com.quavivex.android.animation.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The book-info star rating (set from layouts). */
public class ReaderRatingBar extends RatingBar {

	public ReaderRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
