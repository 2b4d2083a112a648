/*
 * Adapter over the activity's mMyProductsList that builds one row per product, showing its picture
 * and product name. Count and lookups read the activity's list live, so the list must not change
 * without notifying the adapter.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ProductsSynchroItemsProductBean;
import com.quavivex.android.animation.utils.CommonUtil;

/** The monthly packages the user has ordered (activity.mMyProductsList), shown side by side. */
final class BaoyueGalleryAdapter extends BaseAdapter {
	private final BaoyueActivity activity;

	BaoyueGalleryAdapter(BaoyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// Read on each call, with no cached size.
		return activity.mMyProductsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.mMyProductsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position, so it is not stable across changes to the list.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when there is no recycled row; a recycled row has its picture and name
			// overwritten below.
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.baoyue_gallery_list_item, null);
		}
		// get throws if position is at or past the current list size.
		ProductsSynchroItemsProductBean bean = activity.mMyProductsList.get(position);
		CommonUtil.displayImage(activity, bean.getPicurl(), (ImageView) convertView.findViewById(R.id.baoyue_gallery_cover_iv),
				R.drawable.default_content, false, false);
		((TextView) convertView.findViewById(R.id.baoyue_gallery_name_tv)).setText(bean.getProductname());
		return convertView;
	}
}
