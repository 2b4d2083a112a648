/*
 * Caches an order row's four views; findViews must run on the row's view first, as the view fields
 * stay null until then.
 */
package com.quavivex.android.animation.ui.reservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;

/** The views of one order row. */
final class ReservationsViewHolder {
	/**
	 * Set once in the constructor; findViews does not read it.
	 */
	final ReservationsAdapter adapter;
	TextView productNameTv;
	TextView priceTv;
	TextView orderTimeTv;
	ImageView orderMarkView;

	ReservationsViewHolder(ReservationsAdapter adapter) {
		this.adapter = adapter;
	}

	void findViews(View v) {
		productNameTv = (TextView) v.findViewById(R.id.reservations_item_name_tv);
		priceTv = (TextView) v.findViewById(R.id.reservations_item_price_tv);
		orderTimeTv = (TextView) v.findViewById(R.id.reservations_item_time_tv);
		orderMarkView = (ImageView) v.findViewById(R.id.reservations_item_mark_iv);
	}
}
