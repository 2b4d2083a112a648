/*
 * Feeds a list view with rows built from the activity's mMoreProductsList, each showing a subject
 * cover, name and intro. The adapter keeps no copy of the data: every count and row lookup reads
 * the activity's list directly, so the activity has to notify the adapter after changing that
 * list.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BaoyueSubjectListBean;
import com.quavivex.android.animation.utils.CommonUtil;

/** The monthly subjects not yet ordered (activity.mMoreProductsList). */
final class BaoyueAdapter extends BaseAdapter {
	private final BaoyueActivity activity;

	BaoyueAdapter(BaoyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count is read live on every call, so it always matches the list as it is at that
		// moment.
		return activity.mMoreProductsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.mMoreProductsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The item id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A null convertView means there is no row to recycle, so one is inflated; a recycled
			// row keeps its child views and only gets new content below.
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.baoyue_item, null);
		}
		// get throws if position is at or past the list size, so the list must not shrink without
		// notifying the adapter.
		BaoyueSubjectListBean bean = activity.mMoreProductsList.get(position);
		CommonUtil.displayImage(activity, bean.getSubjectPic(), (ImageView) convertView.findViewById(R.id.baoyue_subject_cover_iv),
				R.drawable.default_content, false, false);
		((TextView) convertView.findViewById(R.id.baoyue_subject_name_tv)).setText(bean.getSubjectName());
		((TextView) convertView.findViewById(R.id.baoyue_subject_intro_tv)).setText(bean.getSubjectIntro());
		return convertView;
	}
}
