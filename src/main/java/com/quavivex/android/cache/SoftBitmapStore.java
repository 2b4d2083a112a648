package com.quavivex.android.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Soft references to bitmaps by key, at most maxSize entries; the least recently used entry
 * goes first.
 */
final class SoftBitmapStore {
	private final LinkedHashMap<String, SoftReference<Bitmap>> map;

	SoftBitmapStore(final int maxSize) {
		map = new LinkedHashMap<String, SoftReference<Bitmap>>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
				return size() > maxSize;
			}
		};
	}

	synchronized SoftReference<Bitmap> get(String key) {
		return map.get(key);
	}

	synchronized void put(Bitmap bitmap, String key) {
		map.put(key, new SoftReference<Bitmap>(bitmap));
	}

	synchronized boolean contains(String key) {
		return map.containsKey(key);
	}

	synchronized void remove(String key) {
		map.remove(key);
	}

	synchronized void clear() {
		map.clear();
	}
}
