/*
 * Seeds default root, download, picture and cache folder paths into the preferences from
 * SharedPreferencesConstant, once, so values already stored survive later starts.
 */
package com.quavivex.android.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavivex.android.animation.utils.SharedPreferencesConstant;

/** Records the app's folders in the "digua" preferences (where CommonUtil reads them) on first start. */
public final class SharedPreferencesManager {

	private SharedPreferencesManager() {
	}

	public static void init(Context context) {
		SharedPreferences sp = SharedPreferencesConstant.getInstance().getSharedPreferences(context);
		// Only ROOTDIR is checked: if it exists, the other three keys are left as they are even
		// when they are absent.
		if (!sp.contains(SharedPreferencesConstant.ROOTDIR)) {
			// commit writes synchronously, so all four keys are stored before init returns.
			sp.edit().putString(SharedPreferencesConstant.ROOTDIR, SharedPreferencesConstant.ROOT_DIR)
					.putString(SharedPreferencesConstant.DOWNLOADFILE, SharedPreferencesConstant.DEFAULT_DOWNLOAD)
					.putString(SharedPreferencesConstant.PICFILE, SharedPreferencesConstant.DEFAULT_PIC)
					.putString(SharedPreferencesConstant.CACHEFILE, SharedPreferencesConstant.CACHE_PATH)
					.commit();
		}
	}
}
