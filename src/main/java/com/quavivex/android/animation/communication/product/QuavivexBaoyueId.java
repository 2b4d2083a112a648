/*
 * Looks up subject entries for a book with a GET request whose path ends in the packet's book id.
 * It turns the JSON array reply into a map from subjectId to memo and passes that map to
 * onSuccess.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuavivexBaoyueId extends ExBaseGetHttp{
	
	private String bookid;

	public QuavivexBaoyueId(BaoyueIdPacket packet, HttpListener listener) {
		super(listener);
		bookid=packet.book_id;
	}
	
	@Override
	public String getUrl() 
	{
		return "http://203.0.113.10:8082/lereader/bookSubject/subjectMemoByBookId/"+bookid;
	}

	@Override
	public void response(byte[] buff) 
	{
		String st = new String(buff);
		// Entries lacking either key are skipped, and a repeated subjectId keeps the last memo.
		// For example, [{subjectId:a,memo:x},{subjectId:b}] gives {a=x}.
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONArray array = new JSONArray(st);
			if(array.length()>0){
				for(int i=0;i<array.length();i++){
					JSONObject jsonObject=array.getJSONObject(i);
					if(jsonObject.has("subjectId")&&jsonObject.has("memo")){
						map.put(jsonObject.getString("subjectId"), jsonObject.getString("memo"));
					}
				}
			}
			
			GuoLog.e("QuavivexBaoyueId--->size="+map.size());
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e);
		}
		// Called even when parsing fails, so the listener may get an empty or partly filled map.
		mListener.onSuccess(map);
	}}
