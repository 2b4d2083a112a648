/*
 * Acts as both the VIP dialog's OK listener and the Volley reply listener. A click sends a product
 * order for the phone given at construction. When resolveJSON accepts the reply into that same
 * packet, the reply starts SmsConfirmActivity with it.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Intent;

import com.android.volley.Response;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.ui.download.PayProductsRequest;
import com.quavivex.android.animation.ui.download.SmsConfirmActivity;

/** Opening VIP orders it for the phone, signed with MineActivity.getSig; its trade_no opens the SMS confirmation. */
final class OpenVipListener implements OpenVIPDialog.DialogConfirmClickListener, Response.Listener<String> {
	final MineActivity activity;
	/**
	 * One packet per listener, reused by every click and handed on to the confirmation screen.
	 */
	private final ProductsOrderPacket packet = new ProductsOrderPacket();

	OpenVipListener(MineActivity activity, String phone) {
		this.activity = activity;
		packet.phoneno = phone;
	}

	@Override
	public final void onClick() {
		PayProductsRequest request = new PayProductsRequest(packet, "", this, null);
		// The signature is computed from the same phone number that the packet carries.
		request.addParam("sig", activity.getSig(packet.phoneno));
		VolleyRequest.getInstance(activity).requestGet(request);
	}

	@Override
	public final void onResponse(String response) {
		if (activity.resolveJSON(response, packet)) {
			activity.startActivity(new Intent(activity, SmsConfirmActivity.class).putExtra("orderPacket", packet));
		}
	}
}
