/*
 * Lazily created shared client that starts a signed GET request for order relations, pairing each
 * request with a new listener that wraps the caller's DownloadCallback.
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class ProductsOrderRelationClient extends ExBaseClient{
	private static ProductsOrderRelationClient mClient;

	private ProductsOrderRelationClient()
	{
	}

	public static ProductsOrderRelationClient getInstance()
	{
		// The instance is built on the first call, and the same one is returned afterwards.
		if (mClient==null)
		{
			mClient = new ProductsOrderRelationClient();
		}
		return mClient;
	}

	public void getProductsOrderRelation(ProductsOrderRelationPacket packet, DownloadCallback callback)
	{
		new ProductsOrderRelation(packet, new ProductsOrderRelationListener(this, packet, callback)).request();
	}
}
