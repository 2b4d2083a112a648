/*
 * Builds the request that confirms an SMS order. It sends every order field of the packet,
 * including the verify code and trade_no, followed by sig. SmsConfirmActivity sends it from its
 * confirm button.
 */
package com.quavivex.android.animation.ui.download;

import com.android.volley.Response;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;

public class ProductsRequest extends DongManRequest {

	private static String url = "https://api.shop.example/v1/products/sms_order_confirm.json";

	public ProductsRequest(ProductsOrderPacket packet, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		init(packet);
	}
	 
	private void init(ProductsOrderPacket packet){
		// The parameters are copied from the packet once, here, so verify_code and trade_no must
		// be set on the packet before the request is built.
		addParam("order_type", packet.order_type+"");
		addParam("pay_channel", packet.pay_channel+"");
		addParam("content_id", packet.content_id+"");
		addParam("product_id", packet.product_id+"");
		addParam("channel_type", packet.channel_type+"");
		addParam("resource_type", packet.resource_type+"");
		addParam("phoneno", packet.phoneno+"");
		addParam("verify_code", packet.verify_code+"");
		addParam("trade_no", packet.trade_no+"");
		addParam("sig", getSig());
	}
	 
	@Override
	protected String getParamsString() {
		String params = super.getParamsString();
		return params;
	}

}
