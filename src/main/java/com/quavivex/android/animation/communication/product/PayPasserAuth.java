/*
 * Builds a GET request from an order packet's order type, content id and product id, plus a fixed
 * phoneno value, all sent as the query string.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;

public class PayPasserAuth extends ExBaseGetHttp{
	public PayPasserAuth(ProductsOrderPacket packet, HttpListener listener) {
		super(listener);
		addParam("order_type", "" + packet.order_type);
		addParam("content_id", "" + packet.content_id);
		addParam("product_id", "" + packet.product_id);
		addParam("phoneno", "18900000000");
	}
	
	@Override
	public String getUrl() 
	{
		// The query string is built here from what the constructor added, so every parameter must
		// be in place before request() reads the URL.
		return "http://api.animation.example/v4/products/sms_capt_order.json?" + getParamsString();
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
	}
}
