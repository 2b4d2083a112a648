/*
 * Bridge object exposed to page JavaScript. Calls from the page either store strings for later
 * reads, such as the load result and the shake GET parameters, or post flag messages to a handler
 * so the web view can react. Methods marked as JavaScript interfaces run on the web view's bridge
 * thread, so the handler carries the work to its own looper.
 */
package com.quavivex.android.animation.ui.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.text.TextUtils;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.animation.utils.log.YangwqLog;

import java.util.Map;

public class LoadResultFromJs {
	/**
	 * Base server address. getServerUrl returns the same address with a trailing slash.
	 */
	public final static String URL ="http://203.0.113.10:5224/zzlereader";
	
	/**
	 * Message code posted to the handler when the page reports a successful load.
	 */
	public static final int FLAG_LOAD_OK = 1998;

	private Object objectContext;

	private Handler mHandler;
	
	private String resultStatus;
	/**
	 * Raw key=value string stored by setGetParam and parsed again on every getValue call.
	 */
	private String getParam;//保存摇一摇需要Get的参数
	
	private LoadResultFromJs() {
	}
	public LoadResultFromJs(Object objectContext ,Handler handler) {
		this.objectContext = objectContext;
		this.mHandler = handler;
	}
	@JavascriptInterface
	public void btnShake(){
		// Every handler-based callback is a no-op when no handler was given; no error is raised.
		if (mHandler != null) {
			mHandler.sendEmptyMessage(BaseWebView.FLAG_SHAKE);
		}
	}
	@JavascriptInterface
	public void debug(String msg){
		GuoLog.e("js--->msg="+msg);
	}
	@JavascriptInterface
	public String getGetParam(){
		return getParam;
	}
	@JavascriptInterface
	public String getResultStatus(){
		return resultStatus;
	}
	@JavascriptInterface
	public String getServerUrl(){
		String url ="http://203.0.113.10:5224/zzlereader/";
		GuoLog.d("LoadResultFromJs--->getServerUrl="+url);
		return url;
	}	
	@JavascriptInterface
	public String getTimeStamp(){
		return "" + System.currentTimeMillis();
	}
	@JavascriptInterface
	public String getValue(String key){
		// Parses the stored parameter string on each call. A key that is absent yields null.
		Map<String, String> map = CommonUtil.splitKeyValue(getGetParam());
		GuoLog.d("LoadResultFromJs--->getValue key="+key+";value="+map.get(key));
		return map.get(key);
	}
	@JavascriptInterface
	public void noLoginAct(){
		if (mHandler != null) {
			mHandler.sendEmptyMessage(BaseWebView.FLAG_FINISH_ACTIVITY);
		}
	}
	@JavascriptInterface
	public void onLoadSuccess(String result) {
		// 可以在这个方法里面写很多代码,使其在js层可见
		if (mHandler != null) {
			GuoLog.e("============onLoadSuccess result="+result);
			mHandler.sendEmptyMessage(FLAG_LOAD_OK);
		}
		// The result is stored even without a handler, so getResultStatus still returns it.
		this.resultStatus = result;
	}
	@JavascriptInterface
	public void setGetParam(String param){
		GuoLog.d("LoadResultFromjs--->setGetParam="+param);
		this.getParam = param;
	}
	@JavascriptInterface
	public void shakeReady(boolean isShake){
		YangwqLog.d("shakeReady", ""+isShake);
		if(mHandler != null){
			// true asks the web view to start listening for shakes, false to stop.
			if(isShake){
				mHandler.sendEmptyMessage(BaseWebView.FLAG_START_SHAKE);
			}else{
				mHandler.sendEmptyMessage(BaseWebView.FLAG_STOP_SHAKE);
			}
		}
	}
	@JavascriptInterface
	public void viewScroll(String flag){
		// Writes a static flag shared by every BaseWebView instance. Boolean.valueOf gives true
		// only for "true", ignoring case; any other non-empty text sets it to false.
		if (objectContext != null && !TextUtils.isEmpty(flag))
			BaseWebView.isWebWigedtScroll = Boolean.valueOf(flag);
	}
}
