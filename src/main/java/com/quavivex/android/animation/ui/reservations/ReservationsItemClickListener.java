/*
 * Turns a tap on an order row into a product bean that carries only the order's id and name, and
 * opens the package detail screen with it.
 */
package com.quavivex.android.animation.ui.reservations;

import android.view.View;
import android.widget.AdapterView;

import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.bean.ProductsSynchroItemsProductBean;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfo2Activity;

/** Opens the ordered package (detail and unsubscribe); the footer row is ignored. */
final class ReservationsItemClickListener implements AdapterView.OnItemClickListener {
	private final ReservationsActivity activity;

	ReservationsItemClickListener(ReservationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Negative positions and positions past the order list are dropped before get can throw;
		// with 3 orders, position 3 is the footer and returns here.
		if (position < 0 || position >= activity.mMyProductsList.size()) {
			return;
		}
		ProductsOrderRelationSubBean order = activity.mMyProductsList.get(position);
		ProductsSynchroItemsProductBean product = new ProductsSynchroItemsProductBean();
		product.setProductid(order.getProductid());
		product.setProductname(order.getProductname());
		BaoyueDetailInfo2Activity.enterActivity(activity, product);
	}
}
