/*
 * Fills each row of the subscription detail list from the activity's mProductsList. The adapter
 * reads that list live instead of copying it, so the activity must call notifyDataSetChanged after
 * changing it. getView inflates a row layout once and keeps its views in a ViewHolder stored as
 * the row's tag. On reuse it rebinds the cover, name, introduction, source line and animation mark
 * for the bean at that position.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BaoyueSynchroItemsProductBean;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;

@SuppressWarnings("FeatureEnvy")
final class BaoyueDetailAdapter extends BaseAdapter{
    /**
     * Holds the holder of the row bound last; every getView call overwrites it before using it, so
     * it carries nothing from one row to the next.
     */
    private ViewHolder holder;
	final BaoyueDetailInfoActivity activity;
	BaoyueDetailAdapter(BaoyueDetailInfoActivity activity){
	    this.activity = activity;
	}
	@Override
	public final int getCount() {
	    // Counts only products; ListView counts the header and footer the activity adds on its
	    // own.
	    return activity.mProductsList.size();
	}
	@Override
	public final Object getItem(int position) {
	    return activity.mProductsList.get(position);
	}
	@Override
	public final long getItemId(int position) {
	    return 0;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
	    if (convertView == null) {
		// Keeping the holder as the row's tag means findViewById runs once per inflated row view,
		// not on every rebind while scrolling.
		convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.activity_animation_baoyue_detailinfo_list_item_layout, null);
		holder = new ViewHolder(this);
		holder.findViews(convertView);
		convertView.setTag(holder);
	    } else {
		holder = (ViewHolder) convertView.getTag();
	    }
	    BaoyueSynchroItemsProductBean bean = activity.mProductsList.get(position);
	    CommonUtil.displayImage(activity, bean.getCoverPath(), holder.coverIv, R.drawable.default_content, false, false);
	    holder.nameTv.setText(bean.getBookName());
	    holder.introduceTv.setText(bean.getIntroduce());

	    // Cases on the out-book id: a Quavivex animation shows both the source line and the mark,
	    // a Quavivex cartoon only the source line, a Fufu animation only the mark, and any other
	    // id neither. Each branch sets visibility explicitly because a recycled row may still show
	    // the previous row's state.
	    if (DmfxConst.isQuavivexAnimation(bean.getOutBookId()) || DmfxConst.isQuavivexCartoon(bean.getOutBookId())) {
		holder.sourceTv.setVisibility(View.VISIBLE);
		String strSource = activity.mContext.getResources().getString(R.string.animation_foreign_name);
		holder.sourceTv.setText(activity.mContext.getResources().getString(R.string.animation_product_source, strSource));
	    } else {
		holder.sourceTv.setVisibility(View.GONE);
	    }
	    if ((DmfxConst.isFufuAnimation(bean.getOutBookId()) || DmfxConst.isQuavivexAnimation(bean.getOutBookId()))) {
		holder.animationMark.setVisibility(View.VISIBLE);
	    } else {
		holder.animationMark.setVisibility(View.GONE);
	    }
	    return convertView;
	}

	/** The views of one book row. */
	static final class ViewHolder {
	    final BaoyueDetailAdapter adapter;
	    ImageView coverIv;
	    TextView nameTv;
	    TextView introduceTv;
	    TextView sourceTv;
	    ImageView animationMark;

	    ViewHolder(BaoyueDetailAdapter adapter) {
		this.adapter = adapter;
	    }

	    /**
	     * Must run once right after inflation, since every later bind of the same row view reads
	     * these fields.
	     */
	    void findViews(View v) {
		coverIv = (ImageView) v.findViewById(R.id.baoyue_item_cover_iv);
		nameTv = (TextView) v.findViewById(R.id.baoyue_item_name_tv);
		introduceTv = (TextView) v.findViewById(R.id.baoyue_item_introduce_tv);
		sourceTv = (TextView) v.findViewById(R.id.baoyue_item_source_tv);
		animationMark = (ImageView) v.findViewById(R.id.baoyue_item_animation_mark);
	    }
	}
}
