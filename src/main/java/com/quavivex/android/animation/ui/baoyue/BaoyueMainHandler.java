/*
 * On message 0, sends one products order-relation request through the activity's
 * mProductsBusiness, tagged with the activity's event tag.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;

/**
 * Message 0 (FLAG_GETPRODUCTSSYNCHRO) starts loading: the monthly packages ordered, then (in the
 * activity's callbacks) the packages and the subject list.
 */
final class BaoyueMainHandler extends Handler {
	private final BaoyueActivity activity;

	BaoyueMainHandler(BaoyueActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any other message code, or a null mProductsBusiness, returns here without sending a
		// request.
		if (msg.what != 0 || activity.mProductsBusiness == null) {
			return;
		}
		ProductsOrderRelationPacket packet = new ProductsOrderRelationPacket();
		packet.setTag(activity.getEventTag());
		// bShowBaoyue is set and resource_type is 1. The product id, paging, time and product type
		// fields are sent as empty strings.
		packet.bShowBaoyue = true;
		packet.product_id = "";
		packet.resource_type = 1;
		packet.page_index = "";
		packet.pagesize = "";
		packet.begin_time = "";
		packet.end_time = "";
		packet.product_type = "";
		// The request goes out on this handler's looper thread, the one passed to the constructor.
		activity.mProductsBusiness.productsOrderRelation(packet);
	}
}
