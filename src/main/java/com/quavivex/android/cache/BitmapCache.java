package com.quavivex.android.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.quavivex.android.common.BitmapDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片缓存
 */

public final class BitmapCache {

	private SoftBitmapStore cache;
	
	private Map<String, Bitmap> defaultBitmaps = new HashMap<String, Bitmap>();

	/**
	 * sets the cacheSize of the bitmapCache.
	 * 
	 * @param desiredCacheSize
	 *            the size of the cache.
	 */
	public BitmapCache(int desiredCacheSize) {
		cache = new SoftBitmapStore(desiredCacheSize);
	}
	
	/**
	 * 
	 * 得到图片
	 * @param key
	 * @return 没有时返回默认图片
	 */
	public final Bitmap getBitmap(String key) {
		// Returns the cached or newly decoded bitmap, otherwise the "image_default" entry of
		// defaultBitmaps, which can itself be null.
		Bitmap result = null;
		
		// A soft reference cleared by the collector yields null, and the bitmap is decoded
		// again.
		SoftReference<Bitmap> bmpRef = cache.get(key);
		// if the bitmap was not found
		if (bmpRef == null) {
            // load the bitmap and put it in the cache
			Bitmap bitmap;
			// A null or empty key is never decoded or cached.
			if (TextUtils.isEmpty(key)) {
				bitmap = null;
			} else {
				bitmap = BitmapDecoder.decode(key);
			}
				
			if (bitmap != null) {
				cache.put(bitmap, key);
			}
				
			result = bitmap;
		} else {
			// get it from the reference
			result = bmpRef.get();
			if (result == null) {
				result = BitmapDecoder.decode(key);
				if (result != null) {
					cache.put(result, key);
				}
			}
		}
		
		// return it
		return (result == null) ? defaultBitmaps.get("image_default") : result;
	}


	/**
	 * clears the cache.
	 */
	public final void clear() {
		cache.clear();
	}
	
	/**
	 * Returns true only when the key was present before removal.
	 */
	public final boolean remove(String url){
		boolean result = false;
		if(cache.contains(url)){
			cache.remove(url);
			result = true;
		}
		return result;
	}

}
