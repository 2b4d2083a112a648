/*
 * Asks the server to send a new SMS code for the order. It sends only the order type, content id,
 * product id and phone number, followed by sig. SmsConfirmActivity uses it for its resend button.
 */
package com.quavivex.android.animation.ui.download;

import com.android.volley.Response;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;

public class SmsRequest extends DongManRequest {
	private static String url = "https://api.shop.example/v1/products/sms_capt_order.json";

	public SmsRequest(ProductsOrderPacket packet, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		init(packet);
	}
	 
	private void init(ProductsOrderPacket packet){
		addParam("order_type", packet.order_type+"");
		addParam("content_id", packet.content_id+"");
		addParam("product_id", packet.product_id+"");
		addParam("phoneno", packet.phoneno+"");
		addParam("sig", getSig());
	}
}
