/*
 * Sends a product order confirmed by SMS as a POST request. The constructor passes the fixed order
 * endpoint and the callbacks to DongManRequest, then adds order type, content ID, product ID and
 * phone number as parameters.
 */
package com.quavivex.android.animation.bean;

import com.android.volley.Response;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.ui.download.DongManRequest;

public class SmsProductsBean extends DongManRequest {
	 private static final String PHONE = "phoneno";
	 private static String url="http://api.service.example/v4/products/sms_capt_order.json";
	 
	 public SmsProductsBean(ProductsOrderPacket packet,String phoneno,
	            Response.Listener<String> listener, Response.ErrorListener errorListener) {
		 // 1 is the POST request method
		 super(1, url, listener, errorListener);
	     init(packet,phoneno);
	}


	private void init(ProductsOrderPacket packet,String phoneno) {
		// The "" + concatenation turns numeric fields into text and a null phone number into
		// "null".
		addParam("order_type", ""+packet.order_type);
		addParam("content_id", ""+packet.content_id);
		addParam("product_id", ""+packet.product_id);
		addParam(PHONE, ""+phoneno);
	}
	

}
