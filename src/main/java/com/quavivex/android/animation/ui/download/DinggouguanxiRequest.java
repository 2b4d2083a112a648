package com.quavivex.android.animation.ui.download;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavivex.android.animation.utils.CommonUtil;

/** The user's order relations (subscriptions) by phone number; MineActivity reads the VIP state from them. */
public class DinggouguanxiRequest extends DongManRequest {
	private static final String url = "https://api.shop.example/v1/products/order_relation.json";

	public DinggouguanxiRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Request.Method.GET, url, listener, errorListener);
		addParam("resource_type", "1");
		addParam("phoneno", CommonUtil.getUserPhone());
		addParam("sig", getSig());
	}
}
