/*
 * Fetches the product list with a signed GET request, optionally narrowed by product id, and
 * parses the JSON reply into a ProductsSynchroBean that is handed to onSuccess. It switches on the
 * base class's cache by overriding isUseCache.
 */
package com.quavivex.android.animation.communication.product;

import android.text.TextUtils;

import com.quavivex.android.animation.bean.ProductsSynchroBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

public class ProductsSynchro extends ExBaseGetHttp{
	public ProductsSynchro(ProductsSynchroPacket packet, HttpListener listener) {
		super(listener);
		// TextUtils.isEmpty treats both null and "" as empty, so product_id is left out in either
		// case. The other three fields are always sent.
		if (!TextUtils.isEmpty(packet.product_id)) {
			addParam("product_id", "" + packet.product_id);
		}
		addParam("track_type", "" + packet.track_type);
		addParam("resource_type", "" + packet.resource_type);
		addParam("support_type", "" + packet.support_type);
		addParam("sig", getSig());
	}
	
	@Override
	public String getUrl() 
	{
		return "http://api.animation.example/v1/products.json?" + getParamsString();
	}

	@Override
	protected boolean isUseCache() {
		// Returning true tells the base class to use its cache for this request.
		return true;
	}
	
	@Override
	public void response(byte[] buff) 
	{
		// Stays as the result if decoding or parsing throws; here the String is built inside the
		// try.
		ProductsSynchroBean ProductsSynchroBean = new ProductsSynchroBean();
		try {
			String st = new String(buff);
			ProductsSynchroBean =(ProductsSynchroBean) BeanJsonConverter.fromJson(st, ProductsSynchroBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(ProductsSynchroBean);
	}}
