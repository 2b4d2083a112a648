package com.quavivex.android.common.util;

import com.quavivex.android.common.crypto.Md5Util;

/**
 * Small string helpers.
 */
public final class Tools {
	private Tools() {
	}

	/** A file name for a URL: the MD5 hex of the whole URL, so query strings stay distinct; null (cover not known yet) as "". */
	public static String encodeUrl(String url) {
		return Md5Util.md5(url == null ? "" : url);
	}
}
