/*
 * Turns a list of ContentFilterBean into search result rows, each showing a name, an introduction,
 * a serial status, a cover image and a play icon. The adapter keeps the caller's list by
 * reference, so the caller refreshes the rows by changing that list and calling
 * notifyDataSetChanged. Row views are recycled, with a ViewHolder stored in each view's tag
 * caching its child views.
 */
package com.quavivex.android.animation.ui.content;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {

	private LayoutInflater listInflater;

	private List<ContentFilterBean> listItems;

	private Activity activity;

	public SearchListAdapter(Activity activity, List<ContentFilterBean> list) {
		this.activity = activity;
		listItems = list;
		listInflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable when the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row view only when there is none to recycle. Each new view gets its
		// holder once, so findViewById runs once per view and not on every bind.
		if (convertView == null) {
			convertView = listInflater.inflate(2130903119, null);
			ViewHolder holder = new ViewHolder(this);
			holder.thumbnailImageView = (ImageView) convertView.findViewById(R.id.url_thumbnail);
			holder.nameTextView = (TextView) convertView.findViewById(R.id.item_name);
			holder.descriptionTextView = (TextView) convertView.findViewById(R.id.item_description);
			holder.uptodateTextView = (TextView) convertView.findViewById(R.id.item_uptodate);
			holder.playIconIv = (ImageView) convertView.findViewById(R.id.playIconIv);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		ContentFilterBean bean = new ContentFilterBean();
		bean = listItems.get(position);
		// Concatenating with "" turns a null name into the text "null" instead of passing null.
		holder.nameTextView.setText("" + bean.getBookName());

		// Only "0" and "1" choose a status text. Any other value leaves the text as it was, so a
		// recycled view keeps the status of the item it showed before.
		if ("0".equals(bean.getSerialProp())) {
			holder.uptodateTextView.setText(activity.getResources().getString(2131099873));
		} else if ("1".equals(bean.getSerialProp())) {
			holder.uptodateTextView.setText(activity.getResources().getString(2131099874));
		}

		holder.descriptionTextView.setText("" + bean.getIntroduce());
		CommonUtil.displayImage(this.activity, bean.getCoverPath(), holder.thumbnailImageView,
				2130837740, false, false);
		// The icon visibility is set in both branches, so a recycled row never keeps the previous
		// item's icon state.
		if(DmfxConst.isFufuAnimation(bean.getOutBookId()) || DmfxConst.isQuavivexAnimation(bean.getOutBookId())){
			holder.playIconIv.setVisibility(android.view.View.VISIBLE);
		}else{
			holder.playIconIv.setVisibility(android.view.View.GONE);
		}
		return convertView;
	}

	// 列表项视图缓存
	public static final class ViewHolder {
		public ImageView thumbnailImageView;// 缩略图

		public TextView nameTextView;// 名称

		public TextView descriptionTextView;// 描述

		public TextView uptodateTextView;// 状态
		
		public ImageView playIconIv;

		final SearchListAdapter adapter;

		public ViewHolder(SearchListAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
