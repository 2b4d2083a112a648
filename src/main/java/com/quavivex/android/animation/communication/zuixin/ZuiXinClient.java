/*
 * Entry point for fetching the latest book list, reached through one lazily created shared
 * instance.
 */
package com.quavivex.android.animation.communication.zuixin;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * 书城列表
 */
public class ZuiXinClient extends ExBaseClient{
	
	private static ZuiXinClient mClient;
	public static ZuiXinClient getInstance(){
		if(mClient == null){
			mClient = new ZuiXinClient();
		}
		return mClient;
	}
	
	/**获取最新数据
	 * 
	 * @param packet
	 * @param listener
	 */
	public void getZuiXinBookList(ZuiXinBookListPacket packet, DownloadCallback listener) {
		ZuiXinBookList mShopBookList = new ZuiXinBookList(packet, new ZuiXinBookListCallback(this, packet, listener));
		// Each call builds its own request and callback, so separate fetches share no request
		// state.
		mShopBookList.request();
	}
}
