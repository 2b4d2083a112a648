package com.quavivex.android.animation.ui.main;

import android.view.View;
import android.view.ViewGroup;

import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

/** The newest grid's items: staggered book cards sized to the activity's item width. */
final class ZuiXinAdapter extends StaggeredAdapter {
	private final ZuiXinActivity activity;

	ZuiXinAdapter(ZuiXinActivity activity, List<BookInfoBean> items) {
		super(items, activity, activity.options);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		setItemWidth(activity.itemWidth);
		return super.getView(position, convertView, parent);
	}
}
