/*
 * Runs on the looper it is given and turns message 0 into an order-relation request to the
 * activity's products business, showing the centre progress first.
 */
package com.quavivex.android.animation.ui.reservations;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;

/** Message 0 (the activity's FLAG_GETProductsOrderRelation) asks for the user's orders. */
final class ReservationsHandler extends Handler {
	private final ReservationsActivity activity;

	ReservationsHandler(ReservationsActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Other message codes are ignored, and so is message 0 while the business is null, which
		// also keeps the progress indicator from showing with no request behind it.
		if (msg.what != 0 || activity.mProductsBusiness == null) {
			return;
		}
		activity.showCenterProgress(true);
		ProductsOrderRelationPacket packet = new ProductsOrderRelationPacket();
		packet.setTag(activity.getEventTag());
		packet.bShowBaoyue = false;
		packet.product_id = "";
		packet.resource_type = 1;
		packet.page_index = "";
		packet.pagesize = "";
		packet.begin_time = "";
		packet.end_time = "";
		packet.product_type = "";
		activity.mProductsBusiness.productsOrderRelation(packet);
	}
}
