/*
 * Lazily created shared client that starts two kinds of GET request: a content access check and a
 * lookup of subject memos for a book. Each call wraps the caller's DownloadCallback in a fresh
 * listener, builds the request and fires it with request().
 */
package com.quavivex.android.animation.communication.product;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class ProductsAuthClient extends ExBaseClient{
	private static ProductsAuthClient mClient;

	private ProductsAuthClient()
	{
	}

	public static ProductsAuthClient getInstance()
	{
		// The first call creates the instance; later calls reuse it.
		if (mClient==null)
		{
			mClient = new ProductsAuthClient();
		}
		return mClient;
	}

	public void getProductsAuth(ProductsAuthPacket packet, DownloadCallback callback)
	{
		new ProductsAuth(packet, new ProductsAuthListener(this, packet, callback)).request();
	}
	
	public void getBaoyueId(BaoyueIdPacket packet, DownloadCallback callback)
	{
		new QuavivexBaoyueId(packet, new QuavivexBaoyueIdListener(this, packet, callback)).request();
	}
}
