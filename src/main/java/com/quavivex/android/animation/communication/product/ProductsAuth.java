/*
 * Sends a signed GET request that checks access to a content item, then parses the JSON reply into
 * a ProductsAuthBean. A reply whose res_code is present and not "0" is reported through onFail
 * with that code and res_message. Otherwise the listener gets the bean through onSuccess, and this
 * includes the case where parsing throws and the default bean is kept.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.ProductsAuthBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

public class ProductsAuth extends ExBaseGetHttp{
	public ProductsAuth(ProductsAuthPacket packet, HttpListener listener) {
		super(listener);
		
		addParam("content_id", "" + packet.content_id);
		// Optional fields: trackid and support_type are sent only when non-null, and resource_type
		// only when it isn't -1, which acts as the "not set" value.
		if (packet.trackid != null) {
			addParam("trackid", "" + packet.trackid);
		}
		if (packet.resource_type != -1 ) {
			addParam("resource_type", "" + packet.resource_type);
		}
		if (packet.support_type != null) {
			addParam("support_type", "" + packet.support_type);
		}
		addParam("sig", getSig());
	}
	
	@Override
	public String getUrl() 
	{
		return "http://api.animation.example/v1/products/auth.json?" + getParamsString();
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		ProductsAuthBean ProductsAuthBean = new ProductsAuthBean();
		try {
			ProductsAuthBean =(ProductsAuthBean) BeanJsonConverter.fromJson(st, ProductsAuthBean.class);
			// A missing res_code counts as success. For example, res_code "0" or null falls
			// through to onSuccess, while "3" calls onFail(3, message).
			if(ProductsAuthBean.getRes_code()!=null&&!ProductsAuthBean.getRes_code().equals("0")){
				mListener.onFail(Integer.valueOf(ProductsAuthBean.getRes_code()),ProductsAuthBean.getRes_message());
				// Returning here skips onSuccess, so the listener sees exactly one callback.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		mListener.onSuccess(ProductsAuthBean);
	}}
