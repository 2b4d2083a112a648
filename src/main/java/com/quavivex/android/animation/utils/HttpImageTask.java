/*
 * Runnable that fetches the image at url into file through CommonUtil.getHttpImg; any exception is
 * printed, never rethrown.
 */
package com.quavivex.android.animation.utils;

import java.io.File;

final class HttpImageTask implements Runnable {
	private final String url;
	private final File file;
	
	HttpImageTask(String url, File file) {
		super();
		this.url = url;
		this.file = file;
	}

	@Override
	public final void run() {
		try {
			CommonUtil.getHttpImg(url, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
