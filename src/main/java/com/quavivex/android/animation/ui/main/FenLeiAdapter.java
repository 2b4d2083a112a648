/*
 * Fills the category list with one row per BookSubjectBean. It reuses recycled rows, sets the
 * subject name, and loads the picture through the activity's image loader with the activity's
 * display options.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BookSubjectBean;

import java.util.List;

/** The category rows: picture and name of each type or subject. */
final class FenLeiAdapter extends BaseAdapter {
	private final FenLeiActivity activity;
	private final List<BookSubjectBean> items;

	FenLeiAdapter(FenLeiActivity activity, List<BookSubjectBean> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated with the parent for its layout parameters but not attached to
			// it. A recycled row is reused as it is, and only its text and image are set again.
			convertView = activity.getLayoutInflater().inflate(R.layout.fenlei_list_item, parent, false);
		}
		BookSubjectBean bean = items.get(position);
		((TextView) convertView.findViewById(R.id.fenlei_item_name)).setText(bean.getSubjectName());
		activity.imageLoader.displayImage(bean.getSubjectPic(), (ImageView) convertView.findViewById(R.id.fenlei_item_img), activity.options);
		return convertView;
	}
}
