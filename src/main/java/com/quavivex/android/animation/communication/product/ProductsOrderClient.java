/*
 * Lazily created shared client whose single method builds a signed order POST, wraps the caller's
 * DownloadCallback in a new listener and fires the request.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class ProductsOrderClient extends ExBaseClient{
	private static ProductsOrderClient mClient;

	private ProductsOrderClient()
	{
	}

	public static ProductsOrderClient getInstance()
	{
		// Created once on first use and reused afterwards.
		if (mClient==null)
		{
			mClient = new ProductsOrderClient();
		}
		return mClient;
	}

	public void getProductsOrder(ProductsOrderPacket packet, DownloadCallback callback)
	{
		new ProductsOrder(packet, new ProductsOrderListener(this, packet, callback)).request();
	}
}
