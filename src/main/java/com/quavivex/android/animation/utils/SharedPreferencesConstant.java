/*
 * Builds the app's folder paths under the external storage root, names the keys for storing folder
 * paths, and gives a singleton that opens the app's private preferences file.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

public class SharedPreferencesConstant {

	// 根目录
	public static final String SDCARD_PARENT_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * The paths are fixed when the class loads, and each folder below hangs off this one; for
	 * example, DEFAULT_PIC is the storage root plus /digua/pic.
	 */
	public static final String ROOT_DIR = SDCARD_PARENT_DIR + "/digua";

	// 保存图片文件的文件夹
	public static final String DEFAULT_PIC = ROOT_DIR + "/pic";

	public static final String DEFAULT_DOWNLOAD = ROOT_DIR + "/download";

	public static final String CACHE_PATH = ROOT_DIR + "/cache";

	// 文件夹路径的存储键
	public final static String ROOTDIR = "rootdir";
	public final static String UPDATEFILE = "updatefile";
	public final static String DOWNLOADFILE = "downloadfile";
	public final static String PICFILE = "picfile";
	public final static String CACHEFILE = "cachefile";

	// 拍照或者裁剪的临时文件夹路径
	public final static String CAMARAFILE = "camarafile";
	public final static String IMAGETEMPFILE = "imagetempfile";

	private static SharedPreferencesConstant instance = new SharedPreferencesConstant();

	private SharedPreferencesConstant() {
	}

	public static SharedPreferencesConstant getInstance() {
		return instance;
	}

	public SharedPreferences getSharedPreferences(Context activity) {
		// Each call opens the same private file named digua, so all callers read and write one
		// shared set of values.
		return activity.getSharedPreferences("digua", Context.MODE_PRIVATE);
	}

}
