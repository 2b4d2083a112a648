/*
 * Sends a signed GET request that unsubscribes using a resource type and a param id and type pair,
 * then parses the JSON reply into a ProductsOrderUnsubscribeBean. The listener always gets
 * onSuccess, and no result code in the reply is checked here. Any failure the server reports must
 * therefore be read from the bean.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsOrderUnsubscribeBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

public class ProductsOrderUnsubscribe extends ExBaseGetHttp{
	public ProductsOrderUnsubscribe(ProductsOrderUnsubscribePacket packet, HttpListener listener) {
		super(listener);
		
		addParam("resource_type", "" + packet.resource_type);
		addParam("param_id", "" + packet.param_id);
		addParam("param_type", "" + packet.param_type);
		addParam("sig", getSig());
	}
	
	@Override
	public String getUrl() 
	{
		// The query string is built at this point from the constructor's parameters, so all of
		// them must be added before request() runs.
		return "http://api.animation.example/v1/products/unsubscribe.json?" + getParamsString();
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		// Left as the result when parsing throws, so onSuccess still gets a non-null bean.
		ProductsOrderUnsubscribeBean ProductsOrderUnsubscribeBean = new ProductsOrderUnsubscribeBean();
		try {
			ProductsOrderUnsubscribeBean = (ProductsOrderUnsubscribeBean) BeanJsonConverter.fromJson(st, ProductsOrderUnsubscribeBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(ProductsOrderUnsubscribeBean);
	}}
