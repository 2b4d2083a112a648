package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

/** The ranking grid's items: staggered book cards with the activity's image options. */
final class PaiHangBookAdapter extends StaggeredAdapter {
	PaiHangBookAdapter(PaiHangActivity activity, List<BookInfoBean> items) {
		super(items, activity, activity.options);
	}
}
