/*
 * One listener is made per banner page and holds that page's subject, so a tap opens that subject
 * through the adapter's activity.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.quavivex.android.animation.bean.BookSubjectBean;

/** Opens the subject of the tapped banner page. */
final class BookSubjectClickListener implements View.OnClickListener {
	private final BookSubjectPagerAdapter adapter;
	private final BookSubjectBean bean;

	BookSubjectClickListener(BookSubjectPagerAdapter adapter, BookSubjectBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.goToSubject(bean);
	}
}
