/*
 * Lazily created shared client that wraps the caller's DownloadCallback in a new listener and
 * fires a product-list GET request.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class ProductsSynchroClient extends ExBaseClient{
	private static ProductsSynchroClient mClient;

	private ProductsSynchroClient()
	{
	}

	public static ProductsSynchroClient getInstance()
	{
		// Created on the first call and reused afterwards.
		if (mClient==null)
		{
			mClient = new ProductsSynchroClient();
		}
		return mClient;
	}

	public void getProductsSynchro(ProductsSynchroPacket packet, DownloadCallback callback)
	{
		new ProductsSynchro(packet, new ProductsSynchroListener(this, packet, callback)).request();
	}
}
