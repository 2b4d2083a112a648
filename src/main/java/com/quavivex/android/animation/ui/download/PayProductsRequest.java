/*
 * Builds an order request from a ProductsOrderPacket. Each order field of the packet is turned
 * into text and added as a parameter, and sig is added after all of them.
 */
package com.quavivex.android.animation.ui.download;

import com.android.volley.Response;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;

public class PayProductsRequest extends DongManRequest {
	static String url = "https://api.shop.example/v4/products/order.json";

	public PayProductsRequest(ProductsOrderPacket packet, String app_version,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		init(packet);
	}

	private void init(ProductsOrderPacket packet) {
		// Concatenating with "" turns each field into text, so a null field is sent as the text
		// "null" and a number as its decimal digits.
		addParam("order_type", packet.order_type + "");
		addParam("pay_channel", packet.pay_channel + "");
		addParam("content_id", packet.content_id + "");
		addParam("product_id", packet.product_id + "");
		addParam("channel_type", packet.channel_type + "");
		addParam("resource_type", packet.resource_type + "");
		addParam("phoneno", packet.phoneno + "");
		addParam("verify_code", packet.verify_code + "");
		addParam("trade_no", packet.trade_no + "");
		addParam("sig", getSig());
	}

}
