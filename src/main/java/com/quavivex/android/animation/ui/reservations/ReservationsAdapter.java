/*
 * Builds one row per entry of the activity's mMyProductsList and reuses recycled row views through
 * a ReservationsViewHolder kept as the view's tag. Each row shows the product name, the formatted
 * price and a shortened order time. The isorder status chooses whether the order mark shows and
 * which text colours are used.
 */
package com.quavivex.android.animation.ui.reservations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;

final class ReservationsAdapter extends BaseAdapter {
	final ReservationsActivity activity;
	/**
	 * Reassigned on every getView call, so it holds the views of the row being bound only during
	 * that call.
	 */
	private ReservationsViewHolder holder;
	
	ReservationsAdapter(ReservationsActivity reservationsActivity) {
		activity = reservationsActivity;
	}

	@Override
	public int getCount() {
		return activity.mMyProductsList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.mMyProductsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart by position only.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.reservations_listview_item, null);
			holder = new ReservationsViewHolder(this);
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else{
			holder = (ReservationsViewHolder)convertView.getTag();
		}
		
		ProductsOrderRelationSubBean productsOrderRelationSubBean = activity.mMyProductsList.get(position);
		holder.productNameTv.setText(productsOrderRelationSubBean.getProductname());
		holder.priceTv.setText(activity.getResources().getString(R.string.reservations_price, productsOrderRelationSubBean.getPrice()));
		
		String time = productsOrderRelationSubBean.getOrdertime();
		// Status "3" shows the order mark and uses the long-time colour for name and price; status
		// "0" hides the mark and uses the timed-out and regular price colours.
		if(productsOrderRelationSubBean.getIsorder().equals("3")) {
			holder.orderMarkView.setVisibility(View.VISIBLE);
			holder.productNameTv.setTextColor(activity.getResources().getColor(R.color.reservations_long_time));
			holder.priceTv.setTextColor(activity.getResources().getColor(R.color.reservations_long_time));
		}else if (productsOrderRelationSubBean.getIsorder().equals("0")){
			holder.orderMarkView.setVisibility(View.GONE);
			holder.productNameTv.setTextColor(activity.getResources().getColor(R.color.reservations_time_out));
			holder.priceTv.setTextColor(activity.getResources().getColor(R.color.reservations_price_text_color));
		}
		
		// drop the last three characters of the order time
		holder.orderTimeTv.setText(time.substring(0, time.length() - 3));
		
		return convertView;
	}
}
