/*
 * Sets the VIP buttons from the order-relation reply that resolveOrder parses.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.android.volley.Response;
import com.quavivex.android.animation.ui.download.OrderDataResult;

/** The order-relation reply: an active order shows the cancel button, otherwise the open one. */
final class OrderListener implements Response.Listener<String> {
	final MineActivity activity;

	OrderListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		OrderDataResult result = activity.resolveOrder(response);
		// A missing result, a non-zero resultcode or missing info counts as not ordered, so the
		// open button shows; afterwards exactly one button is visible.
		boolean vip = result != null && result.resultcode == 0 && result.info != null && result.info.isorder == 0;
		activity.tv_openVIP.setVisibility(vip ? View.GONE : View.VISIBLE);
		activity.tv_cancelVIP.setVisibility(vip ? View.VISIBLE : View.GONE);
	}
}
