/*
 * Lazily created shared client that starts a signed unsubscribe GET request, pairing it with a new
 * listener that wraps the caller's DownloadCallback, then calls request().
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class ProductsOrderUnsubscribeClient extends ExBaseClient{
	private static ProductsOrderUnsubscribeClient mClient;

	private ProductsOrderUnsubscribeClient()
	{
	}

	public static ProductsOrderUnsubscribeClient getInstance()
	{
		// Built on the first call; later calls return the same instance.
		if (mClient==null)
		{
			mClient = new ProductsOrderUnsubscribeClient();
		}
		return mClient;
	}

	public void getProductsOrderUnsubscribe(ProductsOrderUnsubscribePacket packet, DownloadCallback callback)
	{
		new ProductsOrderUnsubscribe(packet, new ProductsOrderUnsubscribeListener(this, packet, callback)).request();
	}
}
