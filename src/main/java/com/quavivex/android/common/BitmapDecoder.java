package com.quavivex.android.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.quavivex.android.common.crypto.Md5Util;
import com.quavivex.android.common.screen.ScreenInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decodes image files at most about screen size. A file that had to be scaled down is kept,
 * scaled, in getCacheDir() (named after path and modification time) so the next decode is cheap.
 */
public final class BitmapDecoder {
	private BitmapDecoder() {
	}

	public static String getCacheDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/digua/cache/bitmap";
	}

	/** Returns null when path is not a decodable file. */
	public static Bitmap decode(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return null;
		}
		int sample = sampleSize(bounds.outWidth, bounds.outHeight);
		if (sample == 1) {
			return BitmapFactory.decodeFile(path);
		}
		File scaled = new File(getCacheDir(), Md5Util.md5(path + "@" + file.lastModified()));
		if (scaled.isFile()) {
			Bitmap cached = BitmapFactory.decodeFile(scaled.getAbsolutePath());
			if (cached != null) {
				return cached;
			}
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap != null) {
			save(bitmap, scaled);
		}
		return bitmap;
	}

	/** Largest power of two that keeps both sides at least the screen's larger side. */
	private static int sampleSize(int width, int height) {
		int limit = Math.max(ScreenInfo.screenWidth, ScreenInfo.screenHeight);
		if (limit <= 0) {
			return 1;
		}
		int sample = 1;
		while (width / (sample * 2) >= limit && height / (sample * 2) >= limit) {
			sample *= 2;
		}
		return sample;
	}

	private static void save(Bitmap bitmap, File file) {
		File dir = file.getParentFile();
		if (!dir.exists() && !dir.mkdirs()) {
			return;
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (bitmap.hasAlpha()) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} else {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		} catch (IOException e) {
			file.delete();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}
}
