/*
 * Posts a signed order request built from an order packet, then parses the JSON reply into a
 * ProductsOrderBean for the listener. Six fields are always sent as strings, and extension and
 * extension2 are sent only when non-null. The reply always goes to onSuccess, with no check of any
 * result code, so the caller must read the outcome from the bean.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsOrderBean;
import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

public class ProductsOrder extends ExBasePostHttp{

	public ProductsOrder(ProductsOrderPacket packet, HttpListener listener) {
		super(listener);
		addParam("order_type", "" + packet.order_type);
		addParam("pay_channel", "" + packet.pay_channel);
		addParam("content_id", "" + packet.content_id);
		addParam("product_id", "" + packet.product_id);
		addParam("channel_type", "" + packet.channel_type);
		addParam("resource_type", "" + packet.resource_type);
		if (packet.extension != null) {
			addParam("extension", "" + packet.extension);
		}
		if (packet.extension2 != null) {
			addParam("extension2", "" + packet.extension2);
		}
		
		addParam("sig", getSig());
	}
	
	@Override
	public String getUrl() 
	{
		// Unlike the GET requests, this URL has no query string; the constructor's parameters are
		// not appended to this address.
		return "http://api.animation.example/v1/products/order.json";
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		// Kept as the result when parsing throws, so the listener receives a fresh bean rather
		// than nothing.
		ProductsOrderBean ProductsOrderBean = new ProductsOrderBean();
		try {
			ProductsOrderBean =(ProductsOrderBean) BeanJsonConverter.fromJson(st, ProductsOrderBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(ProductsOrderBean);
	}}
