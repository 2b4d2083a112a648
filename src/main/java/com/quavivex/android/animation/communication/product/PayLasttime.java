/*
 * Fetches a single "lasttime" string for the current user with a GET request whose path ends in
 * that user's id. The reply is parsed as a JSON object, and the string is handed to the listener's
 * onSuccess.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.PayLasttimePacket;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONObject;

public class PayLasttime extends ExBaseGetHttp{
	public PayLasttime(PayLasttimePacket packet, HttpListener listener) {
		super(listener);
	}
	
	@Override
	public String getUrl() 
	{
		return "http://203.0.113.10:8082/lereader/order/time/"+getUserInfo().getLeUid();
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		// Stays empty when the reply lacks the key or fails to parse, so a non-null listener
		// always gets a String: {"lasttime":"x"} gives "x", and {} gives "".
		String lasttime = "";
		try {
			JSONObject json=new JSONObject(st);
			if(json.has("lasttime")){
				lasttime=json.getString("lasttime");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		if (mListener!=null) {
			mListener.onSuccess(lasttime);
		}
	}}
