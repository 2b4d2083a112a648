/*
 * Posts an order's details, copied from a pay-success packet, and parses the JSON reply into a
 * PaySuccessCallBackBean for the listener. The constructor copies twenty packet fields as
 * parameters through a filter that drops null or empty values. Unlike the GET requests, getUrl
 * returns a bare address with no query string, so the parameters travel only through what the base
 * POST class sends.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.bean.PaySuccessCallBackBean;
import com.quavivex.android.animation.communication.ExBasePostHttp;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

public class PaySuccessCallBackInfo extends ExBasePostHttp{

	public PaySuccessCallBackInfo(PaySuccessCallBackPacket packet, HttpListener listener) {
		super(listener);
		addNoNullParam("userId", "" + packet.userId);
		addNoNullParam("bookId", "" + packet.bookId);
		// volumnId, chapterId and channelId are passed as they are, so a null one is dropped here.
		// The other fields go through "" + first and reach the filter as non-null strings.
		addNoNullParam("volumnId", packet.volumnId);
		addNoNullParam("chapterId", packet.chapterId);
		addNoNullParam("channelId", packet.channelId);
		addNoNullParam("calType", "" + packet.calType);
		addNoNullParam("calObj", "" + packet.calObj);
		addNoNullParam("charge", "" + packet.charge);
		addNoNullParam("purchaser", "" + packet.purchaser);
		addNoNullParam("purchaseType", "" + packet.purchasetype);
		addNoNullParam("sourceType", "" + packet.sourceType);
		addNoNullParam("version", "" + packet.version);
		addNoNullParam("authorcator", "" + packet.authorcator);
		addNoNullParam("account", "" + packet.account);
		addNoNullParam("cpid", "" + packet.cpid);
		addNoNullParam("calObjName", "" + packet.calObjName);
		addNoNullParam("releaseChannel", "" + packet.releaseChannel);
		addNoNullParam("salesChannel", "" + packet.salesChannel);
		addNoNullParam("orderTime", "" + packet.orderTime);
		addNoNullParam("payTradeNo", "" + packet.payTradeNo);
	}
	
	/**
	 * Rejects a null or empty key or value; for example, ("chapterId", null) and ("chapterId", "")
	 * both add nothing.
	 */
	private void addNoNullParam(String key, String value){
		if(key!=null&&value!=null&&!"".equals(key)&&!"".equals(value)){
			addParam(key, value);
		}
	}
	
	@Override
	public String getUrl() 
	{
		return "http://203.0.113.10:8082/lereader/order/addOrderDetail";
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		// This freshly built bean is kept when parsing throws, so the listener still receives a
		// non-null object.
		PaySuccessCallBackBean paySuccessCallBackBean = new PaySuccessCallBackBean();
		try {
			paySuccessCallBackBean =(PaySuccessCallBackBean) BeanJsonConverter.fromJson(st, PaySuccessCallBackBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// Without a listener, the reply is parsed and then discarded.
		if (mListener!=null) {
			mListener.onSuccess(paySuccessCallBackBean);
		}
	}}
